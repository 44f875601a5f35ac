package com.teldafen.mobile.meipai.preview.entity

/**
 * The popular-label list as the label config holds it (Gson).
 */
class PopularLabelEntity(val list: List<PopularLabel> = emptyList()) {
    /**
     * Gson can leave title null when the JSON lacks it, despite the non-null type.
     */
    class PopularLabel(val title: String)
}
