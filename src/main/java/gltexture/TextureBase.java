/*
 * Empty abstract base that TexturePool's one-argument constructor accepts and ignores.
 */
package gltexture;

public abstract class TextureBase {
}
