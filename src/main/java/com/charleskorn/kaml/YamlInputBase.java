package com.charleskorn.kaml;

/**
 * Super class of YamlInput (the shrinker had named it after an unrelated androidx class). No
 * caller reads any member of it.
 */
public abstract class YamlInputBase {
}
