/*
 * Abstract YamlInputBase subtype that adds no members of its own.
 */
package com.charleskorn.kaml;


public abstract class YamlInput extends YamlInputBase {
}
