package com.payu.ui.model.utils;

import com.payu.base.models.CardScheme;

/**
 * Maps a card scheme to its number grouping: 1 for AMEX (4-6-rest), 0 for groups of four.
 */
public final class CardSchemeMapping {

    public static final int[] $SwitchMap$com$payu$base$models$CardScheme$$$$$ = new int[CardScheme.values().length];

    static {
        $SwitchMap$com$payu$base$models$CardScheme$$$$$[CardScheme.AMEX.ordinal()] = 1;
    }

    private CardSchemeMapping() {
    }
}
