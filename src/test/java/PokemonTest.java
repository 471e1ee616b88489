/*
 * Checks the damage a Squirtle built with "Water" takes from each of four moves, and that setting
 * its health to -10 leaves 0 and a Pokemon that is no longer alive.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

public class PokemonTest {
  
  @Test
  public void damageAndHealthRules() {
    Pokemon squirtle = new Pokemon("Squirtle", 150, Move.SHELLATTACK, Move.WATERJET, "Water", 4);
    assertEquals(40, squirtle.attack(Move.THUNDERSHOCK));
    assertEquals(20, squirtle.attack(Move.QUICKATTACK));
    assertEquals(50, squirtle.attack(Move.WATERJET));
    assertEquals(30, squirtle.attack(Move.SHELLATTACK));
    squirtle.setHealth(-10);
    assertEquals(0, squirtle.getHealth());
    assertFalse(squirtle.isAlive());
  }
}
