package app.danmaku.item;

/**
 * One danmaku item: its type (1 scrolls across, 2 stays at the top), position and width in pixels,
 * speed, and whether it has a lane, is still moving or has expired.
 */
public class Callback {
  public int type;
  public float x;
  public float width;
  public float speed;
  public boolean occupied;
  public boolean moving;
  public boolean expired;

  public int getType() {
    return type;
  }

  public float getX() {
    return x;
  }

  public float getWidth() {
    return width;
  }

  public void setSpeed(float speed) {
    this.speed = speed;
  }

  public void setOccupied(boolean occupied) {
    this.occupied = occupied;
  }

  public boolean isMoving() {
    return moving;
  }

  public boolean isExpired() {
    return expired;
  }
}
