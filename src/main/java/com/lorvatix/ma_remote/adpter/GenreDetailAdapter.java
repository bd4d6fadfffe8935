/*
 * Declares an empty class with no fields, methods or base type.
 */
package com.lorvatix.ma_remote.adpter;

public class GenreDetailAdapter {
}
