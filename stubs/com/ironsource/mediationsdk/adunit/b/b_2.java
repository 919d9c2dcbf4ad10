package com.ironsource.mediationsdk.adunit.b;

/** Stand-in for the IronSource SDK type used as the key of a size entry. */
public final class b_2 {
}
