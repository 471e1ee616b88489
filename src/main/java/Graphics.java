/*
 * Builds a fixed-size window that shows both creatures' images, names and HP labels plus two move
 * buttons, all placed at absolute positions. The constructor lays out the frame, then the labels,
 * then the buttons, and only then shows the window. The labels hold text, not live values, so
 * updateHub must be called after each health change to reread both Pokemon.
 */
import gfx.FightListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Graphics {
  
  private JFrame frame;
  private JPanel panel;
  private JLabel player;
  private JLabel opponent;
  private JButton[] button;
  private JLabel playerHub;
  private JLabel playerHub1;
  private JLabel playerHub2;
  private JLabel opponentHub;
  private JLabel opponentHub1;
  private JLabel opponentHub2;
  private Pokemon poke1;
  private Pokemon poke2;
  
  /**
   * Keeps references to the same Pokemon objects that the battle changes, so updateHub shows their
   * current health.
   */
  public Graphics(Pokemon poke1, Pokemon poke2) {
    this.poke1 = poke1;
    this.poke2 = poke2;
    frame = new JFrame("Poke\u0301mon");
    panel = new JPanel();
    player = new JLabel(Images.PIKACHU.getImage());
    opponent = new JLabel(Images.SQUIRTLE.getImage());
    frame();
    label();
    buttons();
    frame.setVisible(true);
  }
  
  public void frame() {
    // With a null layout, every component is placed only by the setBounds calls below.
    frame.setLayout(null);
    frame.setBounds(100,100,306,428);
    frame.setResizable(false);
    // Closing the window exits the whole program, even while the battle is waiting at a prompt.
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
  }
  
  public void label() {
    player.setBounds(10, 200, 100, 100);
    player.setVisible(true);
    frame.add(player);
    opponent.setBounds(150, 100, 100, 100);
    frame.add(opponent);
    playerHub = new JLabel();
    playerHub.setBounds(100, 200, 100, 50);
    playerHub.setVisible(true);
    playerHub.setText("Pikachu");
    frame.add(playerHub);
    opponentHub = new JLabel();
    opponentHub.setVisible(true);
    opponentHub.setBounds(117, 105, 100, 50);
    opponentHub.setText("Squirtle");
    frame.add(opponentHub);
    // The opponent's HP label sits 13 pixels below its name label (y 118 against 105), and the
    // player's HP label sits 15 below its name (215 against 200).
    opponentHub1 = new JLabel();
    opponentHub1.setVisible(true);
    opponentHub1.setBounds(117, 118, 100, 50);
    opponentHub1.setText("HP: " + poke2.getHealth());
    frame.add(opponentHub1);
    playerHub1 = new JLabel();
    playerHub1.setBounds(100, 215, 100, 50);
    playerHub1.setVisible(true);
    playerHub1.setText("HP: " + poke1.getHealth());
    frame.add(playerHub1);
  }
  
  public void buttons() {
    button = new JButton[2];
    button[0] = new JButton();
    button[0].setBounds(0, 300, 100, 50);
    button[0].setText("Thundershock");
    button[0].addActionListener(new FightListener());
    frame.add(button[0]);
    button[1] = new JButton();
    button[1].setBounds(100, 300, 100, 50);
    button[1].setText("Quick Attack");
    button[1].addActionListener(null);
    frame.add(button[1]);
  }
  
  /**
   * Only the two HP labels change here; the names and images stay as label() set them.
   */
  public void updateHub() {
    playerHub1.setText("HP: " + poke1.getHealth());
    opponentHub1.setText("HP: " + poke2.getHealth());
  }
}
