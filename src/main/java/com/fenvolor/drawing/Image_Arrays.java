/*
 * Holds fixed tables of Android drawable resource IDs and display names for nineteen characters.
 * names and icons are parallel arrays: position i in both refers to the same character, so index 0
 * pairs "Aphrodite" with R.drawable.afrodite and index 18 pairs "Zeus" with R.drawable.zeus. Each
 * character also has its own ordered array of images, and every one of them ends with
 * R.drawable.blank. Everything is a static constant read directly, with no methods, shared mutable
 * state or call order. Array lengths differ per character, so code walking a sequence should use
 * its length rather than a fixed count.
 */
package com.fenvolor.drawing;

public class Image_Arrays {

    /**
     * Its 19 entries line up one-for-one with icons; inserting or removing a name without doing
     * the same in icons shifts every later pairing, e.g. dropping "Alien" would put "Angel Girl"
     * at index 1 beside R.drawable.alien.
     */
    public static final String[] names = { "Aphrodite", "Alien", "Angel Girl",
            "Anubis The Egyptian God", "Athena Greek Goddes",
            "Chinese Dragon", "Cupid", "Ghost", "Gnome", "Godzilla",
            "Griffin", "Grim Reaper", "Hobbit", "Nutcracker Soldier",
            "Realistic Dragon", "Scarecrow", "Shiva", "Unicorn", "Zeus" };

    /**
     * One cover image per character, indexed like names. The per-character arrays below are
     * declared in this same order, but no field here maps an index to one of them, so pairing them
     * relies on that shared order alone.
     */
    public static final int[] icons = { R.drawable.afrodite, R.drawable.alien,
            R.drawable.angel_girl, R.drawable.anubis_the_egyptian_god,
            R.drawable.athena_greek_goddes, R.drawable.chinese_dragon,
            R.drawable.cupid, R.drawable.ghost, R.drawable.gnome,
            R.drawable.godzilla, R.drawable.griffin, R.drawable.grim_reaper,
            R.drawable.hobbit, R.drawable.nutcracker_soldier,
            R.drawable.realistic_dragon, R.drawable.scarecrow,
            R.drawable.shiva, R.drawable.unicorn, R.drawable.zeus };

    /**
     * Ten entries: afrodite_9 comes first, then afrodite_1 through afrodite_8, then blank, so
     * index 0 yields afrodite_9 and index 8 yields afrodite_8. The trailing comma after blank adds
     * no element.
     */
    public static final int[] afrodite = { R.drawable.afrodite_9,
            R.drawable.afrodite_1, R.drawable.afrodite_2, R.drawable.afrodite_3,
            R.drawable.afrodite_4, R.drawable.afrodite_5, R.drawable.afrodite_6,
            R.drawable.afrodite_7, R.drawable.afrodite_8, R.drawable.blank, };

    /**
     * Nine entries, alien_0 to alien_7 plus blank; the last valid index is 8, one lower than in
     * most other sequences here.
     */
    public static final int[] alien = { R.drawable.alien_0, R.drawable.alien_1,
            R.drawable.alien_2, R.drawable.alien_3, R.drawable.alien_4,
            R.drawable.alien_5, R.drawable.alien_6, R.drawable.alien_7,
            R.drawable.blank, };

    public static final int[] angel_girl = { R.drawable.angel_girl_0,
            R.drawable.angel_girl_1, R.drawable.angel_girl_2,
            R.drawable.angel_girl_3, R.drawable.angel_girl_4,
            R.drawable.angel_girl_5, R.drawable.angel_girl_6,
            R.drawable.angel_girl_7, R.drawable.angel_girl_8,
            R.drawable.blank, };

    /**
     * References keep their resource names as stored: the first five carry a _1 suffix and the
     * rest do not, and the array still holds ten entries ending in blank.
     */
    public static final int[] anubis_the_egyptian_god = {
            R.drawable.anubis_the_egyptian_god_0_1,
            R.drawable.anubis_the_egyptian_god_1_1,
            R.drawable.anubis_the_egyptian_god_2_1,
            R.drawable.anubis_the_egyptian_god_3_1,
            R.drawable.anubis_the_egyptian_god_4_1,
            R.drawable.anubis_the_egyptian_god_5,
            R.drawable.anubis_the_egyptian_god_6,
            R.drawable.anubis_the_egyptian_god_7,
            R.drawable.anubis_the_egyptian_god_8, R.drawable.blank, };

    /**
     * The first entry is athena_0 rather than an athena_greek_goddes_ name; ten entries in all.
     */
    public static final int[] athena_greek_goddes = {
            R.drawable.athena_0,
            R.drawable.athena_greek_goddes_1,
            R.drawable.athena_greek_goddes_2,
            R.drawable.athena_greek_goddes_3,
            R.drawable.athena_greek_goddes_4,
            R.drawable.athena_greek_goddes_5,
            R.drawable.athena_greek_goddes_6,
            R.drawable.athena_greek_goddes_7,
            R.drawable.athena_greek_goddes_8, R.drawable.blank, };


    public static final int[] chinese_dragon = { R.drawable.chinese_dragon_0,
            R.drawable.chinese_dragon_1, R.drawable.chinese_dragon_2,
            R.drawable.chinese_dragon_3, R.drawable.chinese_dragon_4,
            R.drawable.chinese_dragon_5, R.drawable.chinese_dragon_6,
            R.drawable.chinese_dragon_7, R.drawable.chinese_dragon_8,
            R.drawable.blank, };

    /**
     * Eight entries, cupid_0 through cupid_6 plus blank, so index 7 is blank here whereas in a
     * ten-entry array index 7 is still an image.
     */
    public static final int[] cupid = { R.drawable.cupid_0, R.drawable.cupid_1,
            R.drawable.cupid_2, R.drawable.cupid_3, R.drawable.cupid_4,
            R.drawable.cupid_5, R.drawable.cupid_6,
            R.drawable.blank, };

    /**
     * Same length as cupid: eight entries with blank at index 7.
     */
    public static final int[] ghost = { R.drawable.ghost_0, R.drawable.ghost_1,
            R.drawable.ghost_2, R.drawable.ghost_3, R.drawable.ghost_4,
            R.drawable.ghost_5, R.drawable.ghost_6,
            R.drawable.blank, };

    public static final int[] gnome = { R.drawable.gnome_0, R.drawable.gnome_1,
            R.drawable.gnome_2, R.drawable.gnome_3, R.drawable.gnome_4,
            R.drawable.gnome_5, R.drawable.gnome_6, R.drawable.gnome_7,
            R.drawable.gnome_8, R.drawable.blank, };

    public static final int[] godzilla = { R.drawable.godzilla_0,
            R.drawable.godzilla_1, R.drawable.godzilla_2, R.drawable.godzilla_3,
            R.drawable.godzilla_4, R.drawable.godzilla_5, R.drawable.godzilla_6,
            R.drawable.godzilla_7, R.drawable.godzilla_8, R.drawable.blank, };

    public static final int[] griffin = { R.drawable.griffin_0,
            R.drawable.griffin_1, R.drawable.griffin_2, R.drawable.griffin_3,
            R.drawable.griffin_4, R.drawable.griffin_5, R.drawable.griffin_6,
            R.drawable.griffin_7, R.drawable.griffin_8, R.drawable.blank, };

    public static final int[] grim_reaper = { R.drawable.grim_reaper_0,
            R.drawable.grim_reaper_1, R.drawable.grim_reaper_2,
            R.drawable.grim_reaper_3, R.drawable.grim_reaper_4,
            R.drawable.grim_reaper_5, R.drawable.grim_reaper_6,
            R.drawable.grim_reaper_7, R.drawable.grim_reaper_8,
            R.drawable.blank, };

    public static final int[] hobbit = { R.drawable.hobbit_0,
            R.drawable.hobbit_1, R.drawable.hobbit_2, R.drawable.hobbit_3,
            R.drawable.hobbit_4, R.drawable.hobbit_5, R.drawable.hobbit_6,
            R.drawable.hobbit_7, R.drawable.hobbit_8,
            R.drawable.blank, };

    public static final int[] nutcracker_soldier = {
            R.drawable.nutcracker_soldier_0, R.drawable.nutcracker_soldier_1,
            R.drawable.nutcracker_soldier_2, R.drawable.nutcracker_soldier_3,
            R.drawable.nutcracker_soldier_4, R.drawable.nutcracker_soldier_5,
            R.drawable.nutcracker_soldier_6, R.drawable.nutcracker_soldier_7,
            R.drawable.nutcracker_soldier_8, R.drawable.blank, };

    /**
     * Index 2 holds realistic_dragon_2_0; the other positions follow the plain _n pattern, ten
     * entries in total.
     */
    public static final int[] realistic_dragon = { R.drawable.realistic_dragon_0,
            R.drawable.realistic_dragon_1, R.drawable.realistic_dragon_2_0,
            R.drawable.realistic_dragon_3, R.drawable.realistic_dragon_4,
            R.drawable.realistic_dragon_5, R.drawable.realistic_dragon_6,
            R.drawable.realistic_dragon_7, R.drawable.realistic_dragon_8,
            R.drawable.blank, };
    public static final int[] scarecrow = { R.drawable.scarecrow_0,
            R.drawable.scarecrow_1, R.drawable.scarecrow_2,
            R.drawable.scarecrow_3, R.drawable.scarecrow_4,
            R.drawable.scarecrow_5, R.drawable.scarecrow_6,
            R.drawable.scarecrow_7, R.drawable.scarecrow_8,
            R.drawable.blank, };

    public static final int[] shiva = { R.drawable.shiva_0,
            R.drawable.shiva_1, R.drawable.shiva_2,
            R.drawable.shiva_3, R.drawable.shiva_4,
            R.drawable.shiva_5, R.drawable.shiva_6,  R.drawable.shiva_7,
            R.drawable.shiva_8,
            R.drawable.blank, };

    /**
     * The longest sequence: unicorn_0 through unicorn_9 plus blank gives eleven entries, so blank
     * sits at index 10.
     */
    public static final int[] unicorn = { R.drawable.unicorn_0,
            R.drawable.unicorn_1, R.drawable.unicorn_2,
            R.drawable.unicorn_3, R.drawable.unicorn_4,
            R.drawable.unicorn_5, R.drawable.unicorn_6,  R.drawable.unicorn_7,
            R.drawable.unicorn_8, R.drawable.unicorn_9,
            R.drawable.blank, };

    /**
     * Ten entries, zeus_0 through zeus_8 then blank. final fixes only the reference; any code
     * holding it can still overwrite elements, and every other reader would then see the change.
     */
    public static final int[] zeus = { R.drawable.zeus_0,
            R.drawable.zeus_1, R.drawable.zeus_2,
            R.drawable.zeus_3, R.drawable.zeus_4,
            R.drawable.zeus_5, R.drawable.zeus_6,  R.drawable.zeus_7,
            R.drawable.zeus_8,
            R.drawable.blank, };

}
