package com.charleskorn.kaml;

import androidx.emoji2.text.EmojiExclusions;

/**
 * Declares no members of its own, so all behaviour is inherited.
 */
public abstract class YamlInput extends EmojiExclusions {
}
