/*
 * Draws one of thirty fixed pieces of home-screen content, an icon or a label looked up from a
 * string resource, selected by the byte id fixed at construction. invoke takes a Composer and an
 * Integer of change flags, derives two values from the flags, and either runs the chosen content
 * or skips the current group. From id 16 on, each even id is a label and the next id is an icon,
 * and the five icons from id 21 on pass constants read from DirectoryScreenKt. Each call returns
 * Unit.INSTANCE whatever path it takes.
 */
package com.calrivik.files.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.sqlite.SQLite;

import com.calrivik.files.R;
import com.calrivik.library.ui.IconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A single class stands in for thirty content lambdas. Only $id separates one instance's behaviour
 * from another's, and nothing else is stored.
 */
public final class ComposableSingletons$HomeScreenKt$$ExternalSyntheticLambda0 implements Function2 {
    // Selects which icon or text this shared lambda renders.
    public final byte $id;

    /**
     * The byte is stored unchecked. Values 0 through 28 reach their own cases. Every other byte
     * value, negative ones included, reaches the default branch and draws the download icon.
     */
    public ComposableSingletons$HomeScreenKt$$ExternalSyntheticLambda0(byte b) {
        this.$id = b;
    }

    /**
     * obj must be a GapComposer and obj2 a non-null Integer. Another Composer implementation fails
     * the cast with ClassCastException, and a null flags value fails unboxing with
     * NullPointerException, in both cases before any content is emitted.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.$id;
        // All branches share one return value, so the result says nothing about whether content
        // was drawn.
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        switch (b) {
            // Id 0 shows the app-name label. It is fetched through SQLite.stringResource on each
            // pass that executes rather than stored in the instance.
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Worked flags: 3 (binary 11) and 7 (binary 111) mask to 3, so z2 is true; 10
                // (binary 1010) masks to 2, so z2 is false. The same test appears in every case
                // below.
                boolean z2 = (intValue & 3) != 2;
                // Only bit 0 is kept. Flags 3 and 7 give i = 1, and flags 10 gives i = 0. Both
                // values go to shouldExecute in the order i, then z2.
                int i = intValue & 1;
                GapComposer gapComposer = (GapComposer) composer;
                // Only a true result runs the content. False leads to skipToGroupEnd, so a skipped
                // pass neither looks up the string nor calls the text function.
                if (gapComposer.shouldExecute(i, z2)) {
                    OpaqueKey opaqueKey = ComposerKt.invocation;
                    String stringResource = SQLite.stringResource(R.string.app_name, gapComposer);
                    // Text__4IGK_g gets the string first, then nulls, zeros and false, with 131070
                    // as its final argument. All text cases in this class use these same trailing
                    // values.
                    IconsKt.Text__4IGK_g(stringResource, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer, 0, 0, 131070);
                } else {
                    // skipToGroupEnd moves the composer past the content this group emitted
                    // earlier, keeping that output without running the text call again.
                    gapComposer.skipToGroupEnd();
                }
                return unit;
            // Id 1 draws the close icon with null, 0L and 0, the arguments shared by the plain
            // icon calls here.
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                boolean z3 = (intValue2 & 3) != 2;
                int i3 = intValue2 & 1;
                GapComposer gapComposer2 = (GapComposer) composer2;
                if (gapComposer2.shouldExecute(i3, z3)) {
                    OpaqueKey opaqueKey2 = ComposerKt.invocation;
                    IconsKt.IconClose_iJQMabo(null, 0L, gapComposer2, 0);
                } else {
                    gapComposer2.skipToGroupEnd();
                }
                return unit;
            // Id 2 draws the delete icon.
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                boolean z4 = (intValue3 & 3) != 2;
                int i4 = intValue3 & 1;
                GapComposer gapComposer3 = (GapComposer) composer3;
                if (gapComposer3.shouldExecute(i4, z4)) {
                    OpaqueKey opaqueKey3 = ComposerKt.invocation;
                    IconsKt.IconDelete_iJQMabo(null, 0L, gapComposer3, 0);
                } else {
                    gapComposer3.skipToGroupEnd();
                }
                return unit;
            // Id 3 shows the rename label and id 4 shows the new-name label. They share the text
            // call and differ only in the resource id.
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                boolean z5 = (intValue4 & 3) != 2;
                int i5 = intValue4 & 1;
                GapComposer gapComposer4 = (GapComposer) composer4;
                if (gapComposer4.shouldExecute(i5, z5)) {
                    OpaqueKey opaqueKey4 = ComposerKt.invocation;
                    String stringResource2 = SQLite.stringResource(R.string.rename, gapComposer4);
                    IconsKt.Text__4IGK_g(stringResource2, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer4, 0, 0, 131070);
                } else {
                    gapComposer4.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                boolean z6 = (intValue5 & 3) != 2;
                int i7 = intValue5 & 1;
                GapComposer gapComposer5 = (GapComposer) composer5;
                if (gapComposer5.shouldExecute(i7, z6)) {
                    OpaqueKey opaqueKey5 = ComposerKt.invocation;
                    String stringResource3 = SQLite.stringResource(R.string.new_name_label, gapComposer5);
                    IconsKt.Text__4IGK_g(stringResource3, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer5, 0, 0, 131070);
                } else {
                    gapComposer5.skipToGroupEnd();
                }
                return unit;
            // Id 5 shows the search-files label.
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                boolean z7 = (intValue6 & 3) != 2;
                int i9 = intValue6 & 1;
                GapComposer gapComposer6 = (GapComposer) composer6;
                if (gapComposer6.shouldExecute(i9, z7)) {
                    OpaqueKey opaqueKey6 = ComposerKt.invocation;
                    String stringResource4 = SQLite.stringResource(R.string.search_files, gapComposer6);
                    IconsKt.Text__4IGK_g(stringResource4, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer6, 0, 0, 131070);
                } else {
                    gapComposer6.skipToGroupEnd();
                }
                return unit;
            // Id 6 draws the menu icon and id 7 draws the more-vert icon.
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                boolean z8 = (intValue7 & 3) != 2;
                int i11 = intValue7 & 1;
                GapComposer gapComposer7 = (GapComposer) composer7;
                if (gapComposer7.shouldExecute(i11, z8)) {
                    OpaqueKey opaqueKey7 = ComposerKt.invocation;
                    IconsKt.IconMenu_iJQMabo(null, 0L, gapComposer7, 0);
                } else {
                    gapComposer7.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                boolean z9 = (intValue8 & 3) != 2;
                int i12 = intValue8 & 1;
                GapComposer gapComposer8 = (GapComposer) composer8;
                if (gapComposer8.shouldExecute(i12, z9)) {
                    OpaqueKey opaqueKey8 = ComposerKt.invocation;
                    IconsKt.IconMoreVert_iJQMabo(null, 0L, gapComposer8, 0);
                } else {
                    gapComposer8.skipToGroupEnd();
                }
                return unit;
            // Id 8 shows the copy label, and id 9 draws the copy icon.
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                boolean z10 = (intValue9 & 3) != 2;
                int i13 = intValue9 & 1;
                GapComposer gapComposer9 = (GapComposer) composer9;
                if (gapComposer9.shouldExecute(i13, z10)) {
                    OpaqueKey opaqueKey9 = ComposerKt.invocation;
                    String stringResource5 = SQLite.stringResource(R.string.copy, gapComposer9);
                    IconsKt.Text__4IGK_g(stringResource5, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer9, 0, 0, 131070);
                } else {
                    gapComposer9.skipToGroupEnd();
                }
                return unit;
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                boolean z11 = (intValue10 & 3) != 2;
                int i15 = intValue10 & 1;
                GapComposer gapComposer10 = (GapComposer) composer10;
                if (gapComposer10.shouldExecute(i15, z11)) {
                    OpaqueKey opaqueKey10 = ComposerKt.invocation;
                    IconsKt.IconCopy_iJQMabo(null, 0L, gapComposer10, 0);
                } else {
                    gapComposer10.skipToGroupEnd();
                }
                return unit;
            // Id 10 shows the cut label.
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                boolean z12 = (intValue11 & 3) != 2;
                int i16 = intValue11 & 1;
                GapComposer gapComposer11 = (GapComposer) composer11;
                if (gapComposer11.shouldExecute(i16, z12)) {
                    OpaqueKey opaqueKey11 = ComposerKt.invocation;
                    String stringResource6 = SQLite.stringResource(R.string.cut, gapComposer11);
                    IconsKt.Text__4IGK_g(stringResource6, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer11, 0, 0, 131070);
                } else {
                    gapComposer11.skipToGroupEnd();
                }
                return unit;
            // Id 11 draws the archive icon.
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                boolean z13 = (intValue12 & 3) != 2;
                int i18 = intValue12 & 1;
                GapComposer gapComposer12 = (GapComposer) composer12;
                if (gapComposer12.shouldExecute(i18, z13)) {
                    OpaqueKey opaqueKey12 = ComposerKt.invocation;
                    // Like the folder icon at id 19, IconArchive_iJQMabo takes a fifth argument,
                    // 3, after the composer and 0.
                    IconsKt.IconArchive_iJQMabo(null, 0L, gapComposer12, 0, 3);
                } else {
                    gapComposer12.skipToGroupEnd();
                }
                return unit;
            // Id 12 shows the share label.
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                boolean z14 = (intValue13 & 3) != 2;
                int i19 = intValue13 & 1;
                GapComposer gapComposer13 = (GapComposer) composer13;
                if (gapComposer13.shouldExecute(i19, z14)) {
                    OpaqueKey opaqueKey13 = ComposerKt.invocation;
                    String stringResource7 = SQLite.stringResource(R.string.share, gapComposer13);
                    IconsKt.Text__4IGK_g(stringResource7, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer13, 0, 0, 131070);
                } else {
                    gapComposer13.skipToGroupEnd();
                }
                return unit;
            // Id 13 draws the star icon.
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                boolean z15 = (intValue14 & 3) != 2;
                int i21 = intValue14 & 1;
                GapComposer gapComposer14 = (GapComposer) composer14;
                if (gapComposer14.shouldExecute(i21, z15)) {
                    OpaqueKey opaqueKey14 = ComposerKt.invocation;
                    IconsKt.IconStar_iJQMabo(null, 0L, gapComposer14, 0);
                } else {
                    gapComposer14.skipToGroupEnd();
                }
                return unit;
            // Id 14 shows the enable-notifications label and id 15 shows the
            // notification-permission rationale. Both are text cases with no icon case next to
            // them.
            case 14:
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                boolean z16 = (intValue15 & 3) != 2;
                int i22 = intValue15 & 1;
                GapComposer gapComposer15 = (GapComposer) composer15;
                if (gapComposer15.shouldExecute(i22, z16)) {
                    OpaqueKey opaqueKey15 = ComposerKt.invocation;
                    String stringResource8 = SQLite.stringResource(R.string.enable_notifications, gapComposer15);
                    IconsKt.Text__4IGK_g(stringResource8, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer15, 0, 0, 131070);
                } else {
                    gapComposer15.skipToGroupEnd();
                }
                return unit;
            case 15:
                Composer composer16 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                boolean z17 = (intValue16 & 3) != 2;
                int i24 = intValue16 & 1;
                GapComposer gapComposer16 = (GapComposer) composer16;
                if (gapComposer16.shouldExecute(i24, z17)) {
                    OpaqueKey opaqueKey16 = ComposerKt.invocation;
                    String stringResource9 = SQLite.stringResource(R.string.notification_permission_rationale, gapComposer16);
                    IconsKt.Text__4IGK_g(stringResource9, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer16, 0, 0, 131070);
                } else {
                    gapComposer16.skipToGroupEnd();
                }
                return unit;
            // Id 16 starts the alternating run, with the home label here and the home icon at id
            // 17.
            case 16:
                Composer composer17 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                boolean z18 = (intValue17 & 3) != 2;
                int i26 = intValue17 & 1;
                GapComposer gapComposer17 = (GapComposer) composer17;
                if (gapComposer17.shouldExecute(i26, z18)) {
                    OpaqueKey opaqueKey17 = ComposerKt.invocation;
                    String stringResource10 = SQLite.stringResource(R.string.home, gapComposer17);
                    IconsKt.Text__4IGK_g(stringResource10, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer17, 0, 0, 131070);
                } else {
                    gapComposer17.skipToGroupEnd();
                }
                return unit;
            case 17:
                Composer composer18 = (Composer) obj;
                int intValue18 = ((Integer) obj2).intValue();
                boolean z19 = (intValue18 & 3) != 2;
                int i28 = intValue18 & 1;
                GapComposer gapComposer18 = (GapComposer) composer18;
                if (gapComposer18.shouldExecute(i28, z19)) {
                    OpaqueKey opaqueKey18 = ComposerKt.invocation;
                    IconsKt.IconHome_iJQMabo(null, 0L, gapComposer18, 0);
                } else {
                    gapComposer18.skipToGroupEnd();
                }
                return unit;
            // Id 18 shows the internal-storage label, and id 19 draws the folder icon.
            case 18:
                Composer composer19 = (Composer) obj;
                int intValue19 = ((Integer) obj2).intValue();
                boolean z20 = (intValue19 & 3) != 2;
                int i29 = intValue19 & 1;
                GapComposer gapComposer19 = (GapComposer) composer19;
                if (gapComposer19.shouldExecute(i29, z20)) {
                    OpaqueKey opaqueKey19 = ComposerKt.invocation;
                    String stringResource11 = SQLite.stringResource(R.string.internal_storage, gapComposer19);
                    IconsKt.Text__4IGK_g(stringResource11, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer19, 0, 0, 131070);
                } else {
                    gapComposer19.skipToGroupEnd();
                }
                return unit;
            case 19:
                Composer composer20 = (Composer) obj;
                int intValue20 = ((Integer) obj2).intValue();
                boolean z21 = (intValue20 & 3) != 2;
                int i31 = intValue20 & 1;
                GapComposer gapComposer20 = (GapComposer) composer20;
                if (gapComposer20.shouldExecute(i31, z21)) {
                    OpaqueKey opaqueKey20 = ComposerKt.invocation;
                    // The folder icon, like the archive icon at id 11, receives 3 as a fifth
                    // argument.
                    IconsKt.IconFolder_iJQMabo(null, 0L, gapComposer20, 0, 3);
                } else {
                    gapComposer20.skipToGroupEnd();
                }
                return unit;
            // Id 20 shows the images category label.
            case 20:
                Composer composer21 = (Composer) obj;
                int intValue21 = ((Integer) obj2).intValue();
                boolean z22 = (intValue21 & 3) != 2;
                int i32 = intValue21 & 1;
                GapComposer gapComposer21 = (GapComposer) composer21;
                if (gapComposer21.shouldExecute(i32, z22)) {
                    OpaqueKey opaqueKey21 = ComposerKt.invocation;
                    String stringResource12 = SQLite.stringResource(R.string.cat_images, gapComposer21);
                    IconsKt.Text__4IGK_g(stringResource12, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer21, 0, 0, 131070);
                } else {
                    gapComposer21.skipToGroupEnd();
                }
                return unit;
            case 21:
                Composer composer22 = (Composer) obj;
                int intValue22 = ((Integer) obj2).intValue();
                boolean z23 = (intValue22 & 3) != 2;
                int i34 = intValue22 & 1;
                GapComposer gapComposer22 = (GapComposer) composer22;
                if (gapComposer22.shouldExecute(i34, z23)) {
                    OpaqueKey opaqueKey22 = ComposerKt.invocation;
                    // Plain icon calls pass 0L here, but this one passes
                    // DirectoryScreenKt.COLOR_IMAGE. That constant belongs to the directory screen
                    // code, so editing it changes this branch as well.
                    IconsKt.IconImage_iJQMabo(null, DirectoryScreenKt.COLOR_IMAGE, gapComposer22, 0);
                } else {
                    gapComposer22.skipToGroupEnd();
                }
                return unit;
            // Id 22 shows the videos category label.
            case 22:
                Composer composer23 = (Composer) obj;
                int intValue23 = ((Integer) obj2).intValue();
                boolean z24 = (intValue23 & 3) != 2;
                int i35 = intValue23 & 1;
                GapComposer gapComposer23 = (GapComposer) composer23;
                if (gapComposer23.shouldExecute(i35, z24)) {
                    OpaqueKey opaqueKey23 = ComposerKt.invocation;
                    String stringResource13 = SQLite.stringResource(R.string.cat_videos, gapComposer23);
                    IconsKt.Text__4IGK_g(stringResource13, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer23, 0, 0, 131070);
                } else {
                    gapComposer23.skipToGroupEnd();
                }
                return unit;
            case 23:
                Composer composer24 = (Composer) obj;
                int intValue24 = ((Integer) obj2).intValue();
                boolean z25 = (intValue24 & 3) != 2;
                int i37 = intValue24 & 1;
                GapComposer gapComposer24 = (GapComposer) composer24;
                if (gapComposer24.shouldExecute(i37, z25)) {
                    OpaqueKey opaqueKey24 = ComposerKt.invocation;
                    // Passes DirectoryScreenKt.COLOR_VIDEO in place of 0L, which ties this icon to
                    // a constant defined with the directory screen.
                    IconsKt.IconVideoCamera_iJQMabo(null, DirectoryScreenKt.COLOR_VIDEO, gapComposer24, 0);
                } else {
                    gapComposer24.skipToGroupEnd();
                }
                return unit;
            // Id 24 shows the audio category label.
            case 24:
                Composer composer25 = (Composer) obj;
                int intValue25 = ((Integer) obj2).intValue();
                boolean z26 = (intValue25 & 3) != 2;
                int i38 = intValue25 & 1;
                GapComposer gapComposer25 = (GapComposer) composer25;
                if (gapComposer25.shouldExecute(i38, z26)) {
                    OpaqueKey opaqueKey25 = ComposerKt.invocation;
                    String stringResource14 = SQLite.stringResource(R.string.cat_audio, gapComposer25);
                    IconsKt.Text__4IGK_g(stringResource14, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer25, 0, 0, 131070);
                } else {
                    gapComposer25.skipToGroupEnd();
                }
                return unit;
            case 25:
                Composer composer26 = (Composer) obj;
                int intValue26 = ((Integer) obj2).intValue();
                boolean z27 = (intValue26 & 3) != 2;
                int i40 = intValue26 & 1;
                GapComposer gapComposer26 = (GapComposer) composer26;
                if (gapComposer26.shouldExecute(i40, z27)) {
                    OpaqueKey opaqueKey26 = ComposerKt.invocation;
                    // Uses DirectoryScreenKt.COLOR_AUDIO as the second argument, the same kind of
                    // shared constant as ids 21 and 23.
                    IconsKt.IconLibraryMusic_iJQMabo(null, DirectoryScreenKt.COLOR_AUDIO, gapComposer26, 0);
                } else {
                    gapComposer26.skipToGroupEnd();
                }
                return unit;
            // Id 26 shows the documents category label.
            case 26:
                Composer composer27 = (Composer) obj;
                int intValue27 = ((Integer) obj2).intValue();
                boolean z28 = (intValue27 & 3) != 2;
                int i41 = intValue27 & 1;
                GapComposer gapComposer27 = (GapComposer) composer27;
                if (gapComposer27.shouldExecute(i41, z28)) {
                    OpaqueKey opaqueKey27 = ComposerKt.invocation;
                    String stringResource15 = SQLite.stringResource(R.string.cat_documents, gapComposer27);
                    IconsKt.Text__4IGK_g(stringResource15, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer27, 0, 0, 131070);
                } else {
                    gapComposer27.skipToGroupEnd();
                }
                return unit;
            case 27:
                Composer composer28 = (Composer) obj;
                int intValue28 = ((Integer) obj2).intValue();
                boolean z29 = (intValue28 & 3) != 2;
                int i43 = intValue28 & 1;
                GapComposer gapComposer28 = (GapComposer) composer28;
                if (gapComposer28.shouldExecute(i43, z29)) {
                    OpaqueKey opaqueKey28 = ComposerKt.invocation;
                    // Passes DirectoryScreenKt.COLOR_DOC as the second argument, so a change to
                    // that constant reaches this icon too.
                    IconsKt.IconDescription_iJQMabo(null, DirectoryScreenKt.COLOR_DOC, gapComposer28, 0);
                } else {
                    gapComposer28.skipToGroupEnd();
                }
                return unit;
            // Id 28 shows the downloads category label. The icon that follows it in the run is the
            // default branch below.
            case 28:
                Composer composer29 = (Composer) obj;
                int intValue29 = ((Integer) obj2).intValue();
                boolean z30 = (intValue29 & 3) != 2;
                int i44 = intValue29 & 1;
                GapComposer gapComposer29 = (GapComposer) composer29;
                if (gapComposer29.shouldExecute(i44, z30)) {
                    OpaqueKey opaqueKey29 = ComposerKt.invocation;
                    String stringResource16 = SQLite.stringResource(R.string.cat_downloads, gapComposer29);
                    IconsKt.Text__4IGK_g(stringResource16, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer29, 0, 0, 131070);
                } else {
                    gapComposer29.skipToGroupEnd();
                }
                return unit;
            // Reached by id 29 and by every other id without a case, negative bytes included, so
            // all of them draw the download icon with DirectoryScreenKt.COLOR_APK. A new id needs
            // its own case above, or it will render this icon.
            default:
                Composer composer30 = (Composer) obj;
                int intValue30 = ((Integer) obj2).intValue();
                boolean z31 = (intValue30 & 3) != 2;
                int i46 = intValue30 & 1;
                GapComposer gapComposer30 = (GapComposer) composer30;
                if (gapComposer30.shouldExecute(i46, z31)) {
                    OpaqueKey opaqueKey30 = ComposerKt.invocation;
                    IconsKt.IconDownload_iJQMabo(null, DirectoryScreenKt.COLOR_APK, gapComposer30, 0);
                } else {
                    gapComposer30.skipToGroupEnd();
                }
                return unit;
        }
    }
}
