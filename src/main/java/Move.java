/**
 * Names the four attacks; Pokemon.attack maps each one to a fixed damage value.
 */
public enum Move {
  THUNDERSHOCK,
  QUICKATTACK,
  WATERJET,
  SHELLATTACK;
}
