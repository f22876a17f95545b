#!/bin/bash
# usage: aar.sh <basedir> <target>. maven-dependency-plugin has copied the AARs to <target>/aar/{main,test}/.
# Puts each AAR's classes into target/classes (main) or target/test-classes (test only), then runs aapt:
# one resource APK for Robolectric, and R.java for the app and for every AAR that has resources.
set -euo pipefail
B=$1; T=$2; FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/generated-sources/r"; mkdir -p "$T/aar-x" "$T/generated-sources/r"
pkgs=(); res=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes; mkdir -p "$out"
  for aar in "$T"/aar/$scope/*.aar; do
    d=$T/aar-x/$(basename "$aar" .aar)
    unzip -qqo "$aar" classes.jar 'libs/*' R.txt 'res/*' AndroidManifest.xml -d "$d" || [ $? = 11 ]
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue; unzip -qqo "$j" -x META-INF/MANIFEST.MF "*module-info.class" -d "$out" || [ $? = 11 ]
    done
    [ -s "$d/R.txt" ] || continue
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    [ -d "$d/res" ] || continue
    # aapt v1 (API 29): drop the -v30+ folders and the lines naming attributes newer than API 29; rewrite aapt2's <id name=""/> shorthand
    rm -rf "$d"/res/*-v3[0-9]
    { grep -rlE 'android:lStar|<id ' "$d/res" || true; } | xargs -r sed -i -E '/android:lStar/d; s|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g'
    res+=(-S "$d/res")
  done
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.calrivik.files | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${res[@]}" \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
