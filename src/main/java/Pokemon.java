/**
 * Holds one creature's health and two usage counters for its moves, along with fixed damage values
 * for each attack. Health is clamped at 0 by setHealth, and isAlive reports whether it is above 0.
 */
public class Pokemon {
  
  private String name;
  private int health;
  private Move move1;
  private Move move2;
  private String element;
  private int movesLeft1;
  private int movesLeft2;
  
  public Pokemon(String name, int health, Move move1, Move move2, String element, int movesLeft1) {
    this.name = name;
    this.health = health;
    this.move1 = move1;
    this.move2 = move2;
    this.element = element;
    this.movesLeft1 = movesLeft1;
    // The second counter always starts two above the first: Pikachu's 3 gives 5 and Squirtle's 4
    // gives 6.
    this.movesLeft2 = movesLeft1 + 2;
  }
  
  public int getHealth() {
    return health;
  }
  
  public boolean isAlive() {
    if(getHealth() > 0) {
      return true;
    }
    else {
      return false;
    }
  }
  
  /**
   * Damage depends only on the move passed, not on which creature attacks, and any move not listed
   * gives 0.
   */
  public int attack(Move move) {
    if(move.equals(Move.THUNDERSHOCK)) {
      return 40;
    }
    else if(move.equals(Move.QUICKATTACK)) {
      return 20;
    }
    else if(move.equals(Move.WATERJET)) {
      return 50;
    }
    else if(move.equals(Move.SHELLATTACK)) {
      return 30;
    }
    else {
      return 0;
    }
  }
  
  public void setHealth(int health) {
    if(health < 0) {
      this.health = 0;
    }
    else {
      this.health = health;
    }
  }
  
  public void decrementMovesLeft1() {
    this.movesLeft1--;
  }
  
  public void decrementMovesLeft2() {
    this.movesLeft2--;
  }
  
  public int movesLeft1() {
    return this.movesLeft1;
  }
  
  public int movesLeft2() {
    return this.movesLeft2;
  }
  
  public int attack1() {
    return 40;
  }
  
  public int attack2() {
    return 30;
  }
}
