/*
 * Tests kaml's node, path and exception types from Java. Scalar is a minimal YamlNode whose
 * equality looks only at its text, so the tagged-node test can tell how withPath and equals treat
 * paths. path() builds a one-segment alias path, and the last test drives the comparator class
 * YamlMap uses in its two modes.
 */
package com.charleskorn.kaml;

import static org.junit.Assert.*;

import java.util.*;

import kotlin.jvm.functions.*;

import org.junit.Test;

public class KamlNodesTest {
    static final class Scalar extends YamlNode {
        final String value;

        Scalar(String value, YamlPath path) {
            super(path);
            this.value = value;
        }

        @Override
        public YamlNode withPath(YamlPath path) {
            return new Scalar(value, path);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Scalar && ((Scalar) o).value.equals(value);
        }
    }

    /**
     * Only the alias and the line vary between test paths; the column is always 3.
     */
    static YamlPath path(String alias, int line) {
        return new YamlPath(List.of(new YamlPathSegment$AliasDefinition(alias, new Location(line, 3))));
    }

    @Test
    public void taggedNodePathAndEquality() {
        YamlTaggedNode node = new YamlTaggedNode("!env", new Scalar("x", path("a", 1)));
        assertEquals(path("a", 1), node.getPath());
        YamlTaggedNode moved = (YamlTaggedNode) node.withPath(path("b", 2));
        assertEquals(path("b", 2), moved.getPath());
        assertEquals(path("b", 2), moved.innerNode.getPath());
        // The moved node still equals the original although their paths differ: equality rests on
        // the tag and the inner node, and Scalar ignores paths.
        assertEquals(node, moved);
        assertNotEquals(node, new YamlTaggedNode("!other", new Scalar("x", path("a", 1))));
    }

    @Test
    public void aliasDefinitionEquality() {
        var a = new YamlPathSegment$AliasDefinition("anchor", new Location(4, 7));
        var same = new YamlPathSegment$AliasDefinition("anchor", new Location(4, 7));
        assertEquals(a, same);
        assertEquals(a.hashCode(), same.hashCode());
        assertNotEquals(a, new YamlPathSegment$AliasDefinition("anchor", new Location(5, 7)));
        assertNotEquals(a, new YamlPathSegment$AliasDefinition("other", new Location(4, 7)));
    }

    @Test
    public void malformedYamlKeepsPathWithoutCause() {
        YamlException e = new MalformedYamlException("bad indent", path("a", 9), 0);
        assertEquals(path("a", 9), e.getPath());
        assertNull(e.getCause());
    }

    @Test
    public void comparatorShapes() {
        List<String> words = new ArrayList<>(List.of("ccc", "b", "aa", "a"));
        Function2<Object, Object, Object> byLength = (x, y) -> ((String) x).length() - ((String) y).length();
        words.sort(new YamlMap$$ExternalSyntheticLambda0(byLength, 0));
        // Mode 0 wraps one two-argument function. List.sort is stable, so "b" stays ahead of "a"
        // when lengths are equal.
        assertEquals(List.of("b", "a", "aa", "ccc"), words);
        Function1<Object, Object> length = x -> ((String) x).length();
        Function1<Object, Object> itself = x -> x;
        words.sort(new YamlMap$$ExternalSyntheticLambda0(new Function1[] {length, itself}, 1));
        // Mode 1 applies the selectors in turn, length and then the string itself, so equal
        // lengths fall back to alphabetical order; with no selectors every pair compares equal.
        assertEquals(List.of("a", "b", "aa", "ccc"), words);
        assertEquals(0, new YamlMap$$ExternalSyntheticLambda0(new Function1[0], 1).compare("a", "zz"));
    }
}
