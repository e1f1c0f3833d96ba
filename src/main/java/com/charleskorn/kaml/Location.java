package com.charleskorn.kaml;

/**
 * A line and column in a YAML document. Locations with the same line and column are equal.
 */
public final class Location {
    public final int line;
    public final int column;

    public Location(int line, int column) {
        this.line = line;
        this.column = column;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Location)) {
            return false;
        }
        Location other = (Location) obj;
        return line == other.line && column == other.column;
    }

    @Override
    public int hashCode() {
        return line * 31 + column;
    }

    @Override
    public String toString() {
        return "Location(line=" + line + ", column=" + column + ")";
    }
}
