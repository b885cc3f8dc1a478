/*
 * Holds integer IDs of style resources, for applying a theme or style by ID.
 */
package me.ktx.helper;

public final class R$style {
    public static int AndoBottomDialogAnimation = 2132017154;
    public static int AndoDialog = 2132017155;
    public static int BubbleDialog = 2132017444;

    private R$style() {
    }
}
