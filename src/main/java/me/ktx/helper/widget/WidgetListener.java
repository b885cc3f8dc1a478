/*
 * Empty abstract base type with no members to override or call.
 */
package me.ktx.helper.widget;

public abstract class WidgetListener {
}
