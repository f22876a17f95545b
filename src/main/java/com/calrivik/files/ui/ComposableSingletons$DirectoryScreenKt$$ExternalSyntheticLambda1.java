/*
 * Draws one of thirty fixed pieces of directory-screen content, either an icon or a label read
 * from a string resource, chosen by the byte id given at construction. Each instance is a Kotlin
 * two-argument function. invoke receives a Composer and an Integer of change flags, switches on
 * the id, and either emits its content or tells the composer to skip the current group. The id is
 * the only state and it never changes, so an instance does the same thing each time it is invoked.
 * Every branch, whether it draws or skips, returns Unit.INSTANCE.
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
 * One class serves many content lambdas. Which of the thirty branches runs depends only on $id, so
 * two instances built with the same byte behave the same and there is nothing else to configure.
 */
public final class ComposableSingletons$DirectoryScreenKt$$ExternalSyntheticLambda1 implements Function2 {
    // Selects which icon or text this shared lambda renders.
    public final byte $id;

    /**
     * Keeps the byte as given, without checking it. Ids 0 through 28 each reach a dedicated case.
     * The value 29, any larger value up to 127 and every negative byte all fall through to the
     * default branch.
     */
    public ComposableSingletons$DirectoryScreenKt$$ExternalSyntheticLambda1(byte b) {
        this.$id = b;
    }

    /**
     * Casts obj to Composer and then to GapComposer, and unboxes obj2 as an Integer. A composer of
     * any other implementation throws ClassCastException, and a null flags argument throws
     * NullPointerException, before anything is drawn. Nothing from a previous call is remembered;
     * each call starts again from the id.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.$id;
        // Every case ends by returning this one value, whether it drew content or skipped, so a
        // caller cannot tell the two paths apart from the result.
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        switch (b) {
            // Id 0 draws the close icon. Id 21 makes exactly the same call, so the two ids produce
            // the same output unless one of them is edited.
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // z2 is true unless the two lowest flag bits equal binary 10. For flags 2 (binary
                // 10) or 6 (binary 110) it is false. For flags 0, 1, 3 or 5 it is true. Every
                // branch below computes this value the same way.
                boolean z2 = (intValue & 3) != 2;
                // i keeps only bit 0 of the same flags. Flags 1, 3 or 5 give i = 1, and flags 0, 2
                // or 6 give i = 0. Both values go to shouldExecute together, i first.
                int i = intValue & 1;
                GapComposer gapComposer = (GapComposer) composer;
                // The content call runs only when shouldExecute returns true for these two inputs.
                // Otherwise the else branch hands control back to the composer and the icon
                // function is not called.
                if (gapComposer.shouldExecute(i, z2)) {
                    OpaqueKey opaqueKey = ComposerKt.invocation;
                    // The icon function gets null and 0L for its first two parameters and 0 after
                    // the composer, the pattern shared by the plain icon calls in this class.
                    IconsKt.IconClose_iJQMabo(null, 0L, gapComposer, 0);
                } else {
                    // skipToGroupEnd moves the composer past the content this group emitted on an
                    // earlier pass, so what was drawn before stays in place without the icon
                    // function running again.
                    gapComposer.skipToGroupEnd();
                }
                return unit;
            // Id 1 shows the file-name label. The text is fetched through SQLite.stringResource
            // with the current composer each time this branch executes, and the instance keeps no
            // copy of it.
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                boolean z3 = (intValue2 & 3) != 2;
                int i2 = intValue2 & 1;
                GapComposer gapComposer2 = (GapComposer) composer2;
                if (gapComposer2.shouldExecute(i2, z3)) {
                    OpaqueKey opaqueKey2 = ComposerKt.invocation;
                    // R.string.file_name_label is an Android resource field. Renaming or removing
                    // that string resource breaks this line at compile time rather than at run
                    // time.
                    String stringResource = SQLite.stringResource(R.string.file_name_label, gapComposer2);
                    // The label is the first argument of Text__4IGK_g, followed by nulls, zeros
                    // and false for the other parameters, with 131070 as the last argument. Every
                    // text branch in this class passes these same values; only the string differs.
                    IconsKt.Text__4IGK_g(stringResource, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer2, 0, 0, 131070);
                } else {
                    gapComposer2.skipToGroupEnd();
                }
                return unit;
            // Id 2 draws the share icon. Id 4 makes the identical call with the same arguments, so
            // the two ids render the same icon.
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                boolean z4 = (intValue3 & 3) != 2;
                int i4 = intValue3 & 1;
                GapComposer gapComposer3 = (GapComposer) composer3;
                if (gapComposer3.shouldExecute(i4, z4)) {
                    OpaqueKey opaqueKey3 = ComposerKt.invocation;
                    IconsKt.IconShare_iJQMabo(null, 0L, gapComposer3, 0);
                } else {
                    gapComposer3.skipToGroupEnd();
                }
                return unit;
            // Id 3 shows the open-with label. It uses the same flag check, lookup and text call as
            // id 1; only the resource id changes.
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                boolean z5 = (intValue4 & 3) != 2;
                int i5 = intValue4 & 1;
                GapComposer gapComposer4 = (GapComposer) composer4;
                if (gapComposer4.shouldExecute(i5, z5)) {
                    OpaqueKey opaqueKey4 = ComposerKt.invocation;
                    String stringResource2 = SQLite.stringResource(R.string.open_with, gapComposer4);
                    IconsKt.Text__4IGK_g(stringResource2, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer4, 0, 0, 131070);
                } else {
                    gapComposer4.skipToGroupEnd();
                }
                return unit;
            // Id 4 repeats the share icon of id 2. Editing one of these two cases does not change
            // the other.
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                boolean z6 = (intValue5 & 3) != 2;
                int i7 = intValue5 & 1;
                GapComposer gapComposer5 = (GapComposer) composer5;
                if (gapComposer5.shouldExecute(i7, z6)) {
                    OpaqueKey opaqueKey5 = ComposerKt.invocation;
                    IconsKt.IconShare_iJQMabo(null, 0L, gapComposer5, 0);
                } else {
                    gapComposer5.skipToGroupEnd();
                }
                return unit;
            // Id 5 shows the rename label. As in every text case, the string is read only on the
            // path where shouldExecute returned true, so a skipped pass does no resource lookup.
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                boolean z7 = (intValue6 & 3) != 2;
                int i8 = intValue6 & 1;
                GapComposer gapComposer6 = (GapComposer) composer6;
                if (gapComposer6.shouldExecute(i8, z7)) {
                    OpaqueKey opaqueKey6 = ComposerKt.invocation;
                    String stringResource3 = SQLite.stringResource(R.string.rename, gapComposer6);
                    IconsKt.Text__4IGK_g(stringResource3, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer6, 0, 0, 131070);
                } else {
                    gapComposer6.skipToGroupEnd();
                }
                return unit;
            // Id 6 draws the edit icon, with the same null, 0L and 0 arguments as the other plain
            // icon calls.
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                boolean z8 = (intValue7 & 3) != 2;
                int i10 = intValue7 & 1;
                GapComposer gapComposer7 = (GapComposer) composer7;
                if (gapComposer7.shouldExecute(i10, z8)) {
                    OpaqueKey opaqueKey7 = ComposerKt.invocation;
                    IconsKt.IconEdit_iJQMabo(null, 0L, gapComposer7, 0);
                } else {
                    gapComposer7.skipToGroupEnd();
                }
                return unit;
            // Id 7 shows the properties label through the same lookup and text call as every other
            // label case.
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                boolean z9 = (intValue8 & 3) != 2;
                int i11 = intValue8 & 1;
                GapComposer gapComposer8 = (GapComposer) composer8;
                if (gapComposer8.shouldExecute(i11, z9)) {
                    OpaqueKey opaqueKey8 = ComposerKt.invocation;
                    String stringResource4 = SQLite.stringResource(R.string.properties, gapComposer8);
                    IconsKt.Text__4IGK_g(stringResource4, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer8, 0, 0, 131070);
                } else {
                    gapComposer8.skipToGroupEnd();
                }
                return unit;
            // Id 8 draws the info icon.
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                boolean z10 = (intValue9 & 3) != 2;
                int i13 = intValue9 & 1;
                GapComposer gapComposer9 = (GapComposer) composer9;
                if (gapComposer9.shouldExecute(i13, z10)) {
                    OpaqueKey opaqueKey9 = ComposerKt.invocation;
                    IconsKt.IconInfo_iJQMabo(null, 0L, gapComposer9, 0);
                } else {
                    gapComposer9.skipToGroupEnd();
                }
                return unit;
            // Id 9 shows the add-bookmark label. The star icon is a separate id, 10, so showing
            // both takes two instances.
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                boolean z11 = (intValue10 & 3) != 2;
                int i14 = intValue10 & 1;
                GapComposer gapComposer10 = (GapComposer) composer10;
                if (gapComposer10.shouldExecute(i14, z11)) {
                    OpaqueKey opaqueKey10 = ComposerKt.invocation;
                    String stringResource5 = SQLite.stringResource(R.string.add_bookmark, gapComposer10);
                    IconsKt.Text__4IGK_g(stringResource5, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer10, 0, 0, 131070);
                } else {
                    gapComposer10.skipToGroupEnd();
                }
                return unit;
            // Id 10 draws the star icon.
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                boolean z12 = (intValue11 & 3) != 2;
                int i16 = intValue11 & 1;
                GapComposer gapComposer11 = (GapComposer) composer11;
                if (gapComposer11.shouldExecute(i16, z12)) {
                    OpaqueKey opaqueKey11 = ComposerKt.invocation;
                    IconsKt.IconStar_iJQMabo(null, 0L, gapComposer11, 0);
                } else {
                    gapComposer11.skipToGroupEnd();
                }
                return unit;
            // Id 11 shows the archive label.
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                boolean z13 = (intValue12 & 3) != 2;
                int i17 = intValue12 & 1;
                GapComposer gapComposer12 = (GapComposer) composer12;
                if (gapComposer12.shouldExecute(i17, z13)) {
                    OpaqueKey opaqueKey12 = ComposerKt.invocation;
                    String stringResource6 = SQLite.stringResource(R.string.archive, gapComposer12);
                    IconsKt.Text__4IGK_g(stringResource6, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer12, 0, 0, 131070);
                } else {
                    gapComposer12.skipToGroupEnd();
                }
                return unit;
            // Id 12 draws the archive icon.
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                boolean z14 = (intValue13 & 3) != 2;
                int i19 = intValue13 & 1;
                GapComposer gapComposer13 = (GapComposer) composer13;
                if (gapComposer13.shouldExecute(i19, z14)) {
                    OpaqueKey opaqueKey13 = ComposerKt.invocation;
                    // Unlike the other icon calls in this class, IconArchive_iJQMabo receives a
                    // fifth argument, 3, after the composer and 0.
                    IconsKt.IconArchive_iJQMabo(null, 0L, gapComposer13, 0, 3);
                } else {
                    gapComposer13.skipToGroupEnd();
                }
                return unit;
            // Id 13 shows the archive-selection label. Id 14 reads the same
            // R.string.archive_selection resource, so both ids render identical text.
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                boolean z15 = (intValue14 & 3) != 2;
                int i20 = intValue14 & 1;
                GapComposer gapComposer14 = (GapComposer) composer14;
                if (gapComposer14.shouldExecute(i20, z15)) {
                    OpaqueKey opaqueKey14 = ComposerKt.invocation;
                    String stringResource7 = SQLite.stringResource(R.string.archive_selection, gapComposer14);
                    IconsKt.Text__4IGK_g(stringResource7, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer14, 0, 0, 131070);
                } else {
                    gapComposer14.skipToGroupEnd();
                }
                return unit;
            // Id 14 duplicates id 13 exactly, so a change meant for both must be made in both
            // cases.
            case 14:
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                boolean z16 = (intValue15 & 3) != 2;
                int i22 = intValue15 & 1;
                GapComposer gapComposer15 = (GapComposer) composer15;
                if (gapComposer15.shouldExecute(i22, z16)) {
                    OpaqueKey opaqueKey15 = ComposerKt.invocation;
                    String stringResource8 = SQLite.stringResource(R.string.archive_selection, gapComposer15);
                    IconsKt.Text__4IGK_g(stringResource8, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer15, 0, 0, 131070);
                } else {
                    gapComposer15.skipToGroupEnd();
                }
                return unit;
            // Id 15 draws the unarchive icon.
            case 15:
                Composer composer16 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                boolean z17 = (intValue16 & 3) != 2;
                int i24 = intValue16 & 1;
                GapComposer gapComposer16 = (GapComposer) composer16;
                if (gapComposer16.shouldExecute(i24, z17)) {
                    OpaqueKey opaqueKey16 = ComposerKt.invocation;
                    IconsKt.IconUnarchive_iJQMabo(null, 0L, gapComposer16, 0);
                } else {
                    gapComposer16.skipToGroupEnd();
                }
                return unit;
            // Id 16 shows the files-saved label.
            case 16:
                Composer composer17 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                boolean z18 = (intValue17 & 3) != 2;
                int i25 = intValue17 & 1;
                GapComposer gapComposer17 = (GapComposer) composer17;
                if (gapComposer17.shouldExecute(i25, z18)) {
                    OpaqueKey opaqueKey17 = ComposerKt.invocation;
                    String stringResource9 = SQLite.stringResource(R.string.files_saved, gapComposer17);
                    IconsKt.Text__4IGK_g(stringResource9, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer17, 0, 0, 131070);
                } else {
                    gapComposer17.skipToGroupEnd();
                }
                return unit;
            // Id 17 draws the save icon. Id 18 below makes the same IconSave_iJQMabo call, so both
            // ids produce the same output.
            case 17:
                Composer composer18 = (Composer) obj;
                int intValue18 = ((Integer) obj2).intValue();
                boolean z19 = (intValue18 & 3) != 2;
                int i27 = intValue18 & 1;
                GapComposer gapComposer18 = (GapComposer) composer18;
                if (gapComposer18.shouldExecute(i27, z19)) {
                    OpaqueKey opaqueKey18 = ComposerKt.invocation;
                    IconsKt.IconSave_iJQMabo(null, 0L, gapComposer18, 0);
                } else {
                    gapComposer18.skipToGroupEnd();
                }
                return unit;
            // Id 18 repeats the save icon of id 17 argument for argument.
            case 18:
                Composer composer19 = (Composer) obj;
                int intValue19 = ((Integer) obj2).intValue();
                boolean z20 = (intValue19 & 3) != 2;
                int i28 = intValue19 & 1;
                GapComposer gapComposer19 = (GapComposer) composer19;
                if (gapComposer19.shouldExecute(i28, z20)) {
                    OpaqueKey opaqueKey19 = ComposerKt.invocation;
                    IconsKt.IconSave_iJQMabo(null, 0L, gapComposer19, 0);
                } else {
                    gapComposer19.skipToGroupEnd();
                }
                return unit;
            // Id 19 draws the search icon.
            case 19:
                Composer composer20 = (Composer) obj;
                int intValue20 = ((Integer) obj2).intValue();
                boolean z21 = (intValue20 & 3) != 2;
                int i29 = intValue20 & 1;
                GapComposer gapComposer20 = (GapComposer) composer20;
                if (gapComposer20.shouldExecute(i29, z21)) {
                    OpaqueKey opaqueKey20 = ComposerKt.invocation;
                    IconsKt.IconSearch_iJQMabo(null, 0L, gapComposer20, 0);
                } else {
                    gapComposer20.skipToGroupEnd();
                }
                return unit;
            // Id 20 draws the more-vert icon.
            case 20:
                Composer composer21 = (Composer) obj;
                int intValue21 = ((Integer) obj2).intValue();
                boolean z22 = (intValue21 & 3) != 2;
                int i30 = intValue21 & 1;
                GapComposer gapComposer21 = (GapComposer) composer21;
                if (gapComposer21.shouldExecute(i30, z22)) {
                    OpaqueKey opaqueKey21 = ComposerKt.invocation;
                    IconsKt.IconMoreVert_iJQMabo(null, 0L, gapComposer21, 0);
                } else {
                    gapComposer21.skipToGroupEnd();
                }
                return unit;
            // Id 21 draws the close icon again, matching id 0 call for call.
            case 21:
                Composer composer22 = (Composer) obj;
                int intValue22 = ((Integer) obj2).intValue();
                boolean z23 = (intValue22 & 3) != 2;
                int i31 = intValue22 & 1;
                GapComposer gapComposer22 = (GapComposer) composer22;
                if (gapComposer22.shouldExecute(i31, z23)) {
                    OpaqueKey opaqueKey22 = ComposerKt.invocation;
                    IconsKt.IconClose_iJQMabo(null, 0L, gapComposer22, 0);
                } else {
                    gapComposer22.skipToGroupEnd();
                }
                return unit;
            // Id 22 shows the sort-ascending label and id 23 shows the sort-descending one. They
            // differ only in the resource id passed to SQLite.stringResource.
            case 22:
                Composer composer23 = (Composer) obj;
                int intValue23 = ((Integer) obj2).intValue();
                boolean z24 = (intValue23 & 3) != 2;
                int i32 = intValue23 & 1;
                GapComposer gapComposer23 = (GapComposer) composer23;
                if (gapComposer23.shouldExecute(i32, z24)) {
                    OpaqueKey opaqueKey23 = ComposerKt.invocation;
                    String stringResource10 = SQLite.stringResource(R.string.sort_ascending, gapComposer23);
                    IconsKt.Text__4IGK_g(stringResource10, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer23, 0, 0, 131070);
                } else {
                    gapComposer23.skipToGroupEnd();
                }
                return unit;
            case 23:
                Composer composer24 = (Composer) obj;
                int intValue24 = ((Integer) obj2).intValue();
                boolean z25 = (intValue24 & 3) != 2;
                int i34 = intValue24 & 1;
                GapComposer gapComposer24 = (GapComposer) composer24;
                if (gapComposer24.shouldExecute(i34, z25)) {
                    OpaqueKey opaqueKey24 = ComposerKt.invocation;
                    String stringResource11 = SQLite.stringResource(R.string.sort_descending, gapComposer24);
                    IconsKt.Text__4IGK_g(stringResource11, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer24, 0, 0, 131070);
                } else {
                    gapComposer24.skipToGroupEnd();
                }
                return unit;
            // Id 24 shows the select-all label.
            case 24:
                Composer composer25 = (Composer) obj;
                int intValue25 = ((Integer) obj2).intValue();
                boolean z26 = (intValue25 & 3) != 2;
                int i36 = intValue25 & 1;
                GapComposer gapComposer25 = (GapComposer) composer25;
                if (gapComposer25.shouldExecute(i36, z26)) {
                    OpaqueKey opaqueKey25 = ComposerKt.invocation;
                    String stringResource12 = SQLite.stringResource(R.string.select_all, gapComposer25);
                    IconsKt.Text__4IGK_g(stringResource12, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer25, 0, 0, 131070);
                } else {
                    gapComposer25.skipToGroupEnd();
                }
                return unit;
            // Id 25 shows the zip-file-name label.
            case 25:
                Composer composer26 = (Composer) obj;
                int intValue26 = ((Integer) obj2).intValue();
                boolean z27 = (intValue26 & 3) != 2;
                int i38 = intValue26 & 1;
                GapComposer gapComposer26 = (GapComposer) composer26;
                if (gapComposer26.shouldExecute(i38, z27)) {
                    OpaqueKey opaqueKey26 = ComposerKt.invocation;
                    String stringResource13 = SQLite.stringResource(R.string.zip_file_name_label, gapComposer26);
                    IconsKt.Text__4IGK_g(stringResource13, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer26, 0, 0, 131070);
                } else {
                    gapComposer26.skipToGroupEnd();
                }
                return unit;
            // Id 26 shows the new-folder label, and id 27 draws the new-folder icon.
            case 26:
                Composer composer27 = (Composer) obj;
                int intValue27 = ((Integer) obj2).intValue();
                boolean z28 = (intValue27 & 3) != 2;
                int i40 = intValue27 & 1;
                GapComposer gapComposer27 = (GapComposer) composer27;
                if (gapComposer27.shouldExecute(i40, z28)) {
                    OpaqueKey opaqueKey27 = ComposerKt.invocation;
                    String stringResource14 = SQLite.stringResource(R.string.new_folder, gapComposer27);
                    IconsKt.Text__4IGK_g(stringResource14, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer27, 0, 0, 131070);
                } else {
                    gapComposer27.skipToGroupEnd();
                }
                return unit;
            case 27:
                Composer composer28 = (Composer) obj;
                int intValue28 = ((Integer) obj2).intValue();
                boolean z29 = (intValue28 & 3) != 2;
                int i42 = intValue28 & 1;
                GapComposer gapComposer28 = (GapComposer) composer28;
                if (gapComposer28.shouldExecute(i42, z29)) {
                    OpaqueKey opaqueKey28 = ComposerKt.invocation;
                    IconsKt.IconNewFolder_iJQMabo(null, 0L, gapComposer28, 0);
                } else {
                    gapComposer28.skipToGroupEnd();
                }
                return unit;
            // Id 28 shows the new-file label.
            case 28:
                Composer composer29 = (Composer) obj;
                int intValue29 = ((Integer) obj2).intValue();
                boolean z30 = (intValue29 & 3) != 2;
                int i43 = intValue29 & 1;
                GapComposer gapComposer29 = (GapComposer) composer29;
                if (gapComposer29.shouldExecute(i43, z30)) {
                    OpaqueKey opaqueKey29 = ComposerKt.invocation;
                    String stringResource15 = SQLite.stringResource(R.string.new_file, gapComposer29);
                    IconsKt.Text__4IGK_g(stringResource15, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, gapComposer29, 0, 0, 131070);
                } else {
                    gapComposer29.skipToGroupEnd();
                }
                return unit;
            // Any id without its own case lands here and draws the new-file icon. That includes
            // 29, larger bytes up to 127 and every negative byte. A new id needs its own case
            // above this one; otherwise it quietly renders this icon.
            default:
                Composer composer30 = (Composer) obj;
                int intValue30 = ((Integer) obj2).intValue();
                boolean z31 = (intValue30 & 3) != 2;
                int i45 = intValue30 & 1;
                GapComposer gapComposer30 = (GapComposer) composer30;
                if (gapComposer30.shouldExecute(i45, z31)) {
                    OpaqueKey opaqueKey30 = ComposerKt.invocation;
                    IconsKt.IconNewFile_iJQMabo(null, 0L, gapComposer30, 0);
                } else {
                    gapComposer30.skipToGroupEnd();
                }
                return unit;
        }
    }
}
