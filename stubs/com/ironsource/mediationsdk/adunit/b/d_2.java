package com.ironsource.mediationsdk.adunit.b;

/** Stand-in for an IronSource SDK ad-unit class: only its size pair, a_2, is used here. */
public class d_2 {

    /** A width and height, tied to the d_2 it was made from. */
    public class a_2 {
        public final int width;
        public final int height;

        public a_2(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
