// Stand-in for androidx.core's TypefaceCompatBaseImpl.StyleExtractor, which is package-private in
// androidx.core 1.13.1: reads the weight and italic flag of a font entry.
package com.drasalor.compat;

public interface TypefaceCompatBaseImpl$StyleExtractor<T> {
    int getWeight(T font);

    boolean isItalic(T font);
}
