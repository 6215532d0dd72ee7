/*
 * Declares no members; it carries only its type and default constructor.
 */
package com.samsung.android.sdk.find.internal.entity;

public final class PlaceholderEntity {
}
