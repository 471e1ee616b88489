/**
 * Runs a duel between the player's Pikachu and a computer-controlled Squirtle, entirely from the
 * constructor. Field initializers build both Pokemon and the window before the constructor body
 * runs, so the window is already visible at the first prompt. In each round the constructor reads
 * a move number through an input dialog, checks how many uses that move has left and passes it to
 * battle. That method applies both sides' damage, refreshes the HP labels and ends the program
 * once either side reaches 0 HP.
 */
public class Battle {
  
  /**
   * The last argument sets the Thundershock allowance to 3, and Pokemon derives the Quick Attack
   * allowance from it as 3 + 2 = 5.
   */
  private Pokemon poke1 = new Pokemon("Pikachu", 160, Move.QUICKATTACK, Move.THUNDERSHOCK, "Electricity", 3);
  private Pokemon poke2 = new Pokemon("Squirtle", 150, Move.SHELLATTACK, Move.WATERJET, "Water", 4);
  private Graphics gfx = new Graphics(poke1, poke2);
  /**
   * Alternates Squirtle's counterattacks: true picks the 40-damage attack and false the 30-damage
   * one, so the first counterattack deals 40.
   */
  private boolean opponentTurn = true;
  
  public Battle() {
    while(poke1.isAlive() && poke2.isAlive()) {
      // Repeats until one valid move with uses left has been played; each rejected input prompts
      // again and deals no damage.
      while(true) {
        String mover = Msg.in("Which attack would you like to use? \n 1 - Thundershock \n 2 - Quick Attack");
        // Cancelling or closing the prompt ends the program, as closing the window does.
        if(mover == null) {
          System.exit(0);
        }
        if(mover.equals("")) {
          Msg.msg("Please try again. Only input 1 or 2");
          continue;
        }
        int move;
        // Non-numeric text is turned away like any number other than 1 or 2.
        try {
          move = Msg.convertStringToInt(mover);
        }
        catch(NumberFormatException e) {
          move = 0;
        }
        if(move == 1) {
          if(poke1.movesLeft1() > 0) {
            battle(Move.THUNDERSHOCK);
            break;
          }
          else {
            Msg.msg("You've used Thundershock too many times.");
            continue;
          }
        }
        else if(move == 2) {
          if(poke1.movesLeft2() > 0) {
            battle(Move.QUICKATTACK);
            break;
          }
          else {
            Msg.msg("You've used Quick Attack too many times.");
            continue;
          }
        }
        else {
          Msg.msg("Please try again. Only input 1 or 2");
          continue;
        }
      }
    }
  }
  
  public void battle(Move move) {
    poke2.setHealth(poke2.getHealth() - poke1.attack(move));
    if(move.equals(Move.THUNDERSHOCK)) {
      poke1.decrementMovesLeft1();
      Msg.msg("Pikachu attacks Squirtle with Thundershock for 40 damage! \n Pikachu can use Thundershock " + poke1.movesLeft1() + " more time(s).");
    }
    else {
      poke1.decrementMovesLeft2();
      Msg.msg("Pikachu attacks Squirtle with Quick Attack for 20 damage! \n Pikachu can use Quick Attack " + poke1.movesLeft2() + " more time(s).");
    }
    gfx.updateHub();
    // Squirtle strikes back only while it still has HP, so a finishing blow ends the round without
    // a counterattack and only one side can reach 0.
    if(poke2.isAlive()) {
      if(opponentTurn) {
        poke1.setHealth(poke1.getHealth() - poke2.attack1());
        opponentTurn = false;
        poke2.decrementMovesLeft1();
        Msg.msg("Squirtle attacks Pikachu with Water Jet for 40 damage! \n Squirtle can use Water Jet " + poke2.movesLeft1() + " more time(s).");
      }
      else {
        poke1.setHealth(poke1.getHealth() - poke2.attack2());
        opponentTurn = true;
        poke2.decrementMovesLeft2();
        Msg.msg("Squirtle attacks Pikachu with Shell Attack for 30 damage! \n Squirtle can use Shell Attack " + poke2.movesLeft2() + " more time(s).");
      }
    }
    gfx.updateHub();
    if(!poke1.isAlive()) {
      Msg.msg("You lost! Oof \n Also, I sincerely apologize for the horrible quality of this game. \n Time got the better of me");
      System.exit(0);
    }
    else if(!poke2.isAlive()) {
      Msg.msg("You won! Congratulations, oh great Pok\u00e9mon trainer!");
      System.exit(0);
    }
  }
}
