/*
 * Holds one permission name as a public compile-time string constant.
 */
package com.fenvolor.drawing;

public final class Manifest {

    public final static class permission {
        public static final String C2D_MESSAGE = "free.drawing.tuts.fantasy.characters.permission.C2D_MESSAGE";
    }

}
