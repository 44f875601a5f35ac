package com.teldafen.mobile.meipai.preview.core

/**
 * Sticker and AI-gift effects on the camera's video filter; of the stickers set by level, the
 * highest level shows.
 */
interface IStickerFilterCore {
    /**
     * The listener may be null when no onStop call is wanted.
     */
    fun setAIGiftEffect(path: String, listener: AIGiftStateListener?)
    fun cleanAIGiftEffect()
    fun setEffectByLevel(path: String, level: LevelOfEffect)
    fun cleanEffect(level: LevelOfEffect)
    fun cleanAll()
}

interface AIGiftStateListener {
    fun onStop()
}

/**
 * value is the numeric level, 0 to 2; a higher value is a higher level.
 */
enum class LevelOfEffect(val value: Int) {
    LOW(0), MIDDLE(1), HIGH(2)
}
