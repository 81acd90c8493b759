package com.synovan.synovan.utils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton reached through INSTANCE. The private constructor prevents other instances.
 */
public final class VariantChecker {

    public static final VariantChecker INSTANCE = new VariantChecker();

    private VariantChecker() {
    }

    // Both names are fixed, so the result is the same on every run.
    public final boolean isPartnerVariant() {
        return Intrinsics.areEqual("standard", "partner");
    }

}
