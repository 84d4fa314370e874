package org.ccil.cowan.tagsoup;

/**
 * Stand-in for TagSoup's HTML schema (TagSoup is not served). The stand-in parser knows HTML by
 * itself, so the schema carries nothing; it is only handed to the parser as its schema property.
 */
public class HTMLSchema {
    public HTMLSchema() {
    }
}
