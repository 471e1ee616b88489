/*
 * Drives Main.main from start to exit and checks what the player saw. play installs a security
 * manager that turns Runtime.exit into a SecurityException, starts a helper thread that sweeps the
 * Swing windows on the event thread every 20 ms, then runs main and expects exit status 0. Each
 * sweep stores the showing JFrame in the shared frame field and answers every showing dialog from
 * the answer queue, adding one log line per dialog. The tests then check the log and the frame,
 * and closeWindow disposes the frame after each test.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;
import java.security.Permission;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Plays whole games from Main.main. A helper thread answers each dialog as a user does and logs
 * its message after the window's label texts at that moment.
 */
public class GameTest {
  
  /**
   * Written by answerDialogs on the event thread and read by the tests after play returns.
   */
  private JFrame frame;
  
  @AfterEach
  public void closeWindow() {
    frame.dispose();
  }
  
  @Test
  public void wonGameTurnsAwayMistakes() throws Exception {
    List<String> log = play("", "3", "1", "1", "1", "1", "2", "2");
    assertEquals("Poke\u0301mon", frame.getTitle());
    assertEquals(new Dimension(306, 428), frame.getSize());
    assertFalse(frame.isResizable());
    assertEquals(JFrame.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
    assertEquals(2, find(frame, JLabel.class).stream().filter(label -> label.getIcon() != null).count());
    assertEquals("Thundershock", find(frame, JButton.class).get(0).getText());
    assertEquals("Quick Attack", find(frame, JButton.class).get(1).getText());
    // The first HP label falls with Pikachu's attacks and the second with Squirtle's, so they
    // track Squirtle and Pikachu in that order.
    String start = "Pikachu,Squirtle,HP: 150,HP: 160 | ";
    assertEquals(start + "Which attack would you like to use? \n 1 - Thundershock \n 2 - Quick Attack", log.get(0));
    assertEquals(start + "Please try again. Only input 1 or 2", log.get(1));
    assertEquals(start + "Please try again. Only input 1 or 2", log.get(3));
    // The answers "" and "3" each draw a retry message at log 1 and 3, so the first accepted "1"
    // is at log 4.
    assertEquals(start + "Pikachu attacks Squirtle with Thundershock for 40 damage! \n Pikachu can use Thundershock 2 more time(s).", log.get(5));
    assertEquals("Pikachu,Squirtle,HP: 110,HP: 160 | Squirtle attacks Pikachu with Water Jet for 40 damage! \n Squirtle can use Water Jet 3 more time(s).", log.get(6));
    assertTrue(log.get(7).startsWith("Pikachu,Squirtle,HP: 110,HP: 120 | Which attack"));
    assertEquals("Pikachu,Squirtle,HP: 70,HP: 120 | Squirtle attacks Pikachu with Shell Attack for 30 damage! \n Squirtle can use Shell Attack 5 more time(s).", log.get(9));
    // Three Thundershocks took Squirtle from 150 to 30, so the fourth "1" is refused and the next
    // prompt takes "2".
    assertEquals("Pikachu,Squirtle,HP: 30,HP: 50 | You've used Thundershock too many times.", log.get(14));
    assertEquals("Pikachu,Squirtle,HP: 30,HP: 50 | Pikachu attacks Squirtle with Quick Attack for 20 damage! \n Pikachu can use Quick Attack 4 more time(s).", log.get(16));
    assertTrue(log.get(17).startsWith("Pikachu,Squirtle,HP: 10,HP: 50 | Squirtle attacks Pikachu with Shell Attack"));
    // The second Quick Attack does 20 to a Squirtle at 10, and the label shows 0 rather than -10.
    assertEquals("Pikachu,Squirtle,HP: 0,HP: 20 | You won! Congratulations, oh great Pok\u00e9mon trainer!", log.get(20));
    assertEquals(21, log.size());
  }
  
  @Test
  public void lostGameEndsAtZeroHp() throws Exception {
    List<String> log = play("x", "2", "2", "2", "2", "2");
    assertEquals("Pikachu,Squirtle,HP: 150,HP: 160 | Please try again. Only input 1 or 2", log.get(1));
    // After "x" is rejected, five Quick Attacks take Squirtle from 150 to 50 while Squirtle's
    // replies bring Pikachu to 0.
    assertEquals("Pikachu,Squirtle,HP: 50,HP: 0 | You lost! Oof \n Also, I sincerely apologize for the horrible quality of this game. \n Time got the better of me", log.get(log.size() - 1));
  }
  
  @Test
  public void cancelledPromptEndsProgram() throws Exception {
    // With no answers the first prompt is logged and then cancelled, which still ends in exit
    // status 0.
    assertEquals(1, play().size());
  }
  
  /**
   * Runs the game until System.exit, which the security manager turns into an exception. A prompt
   * that comes after the last answer is cancelled, so a wrong game ends instead of hanging.
   */
  private List<String> play(String... answers) throws Exception {
    ArrayDeque<String> left = new ArrayDeque<>(Arrays.asList(answers));
    List<String> log = new ArrayList<>();
    // Sleep or invokeAndWait throws once the thread is interrupted, and the empty catch then ends
    // the loop.
    Thread user = new Thread(() -> {
      try {
        while(true) {
          Thread.sleep(20);
          // invokeAndWait reads and clicks components on the event thread and makes the helper
          // wait for each sweep to finish.
          SwingUtilities.invokeAndWait(() -> answerDialogs(left, log));
        }
      }
      catch(Exception e) {
      }
    });
    // The empty checkPermission lets every other operation through once this manager is installed.
    System.setSecurityManager(new SecurityManager() {
      @Override
      public void checkPermission(Permission perm) {
      }
      
      @Override
      public void checkExit(int status) {
        // JFrame.setDefaultCloseOperation checks too; only Runtime.exit is stopped.
        if(StackWalker.getInstance().walk(frames -> frames.anyMatch(f -> f.getClassName().equals("java.lang.Runtime")))) {
          throw new SecurityException("exit " + status);
        }
      }
    });
    user.start();
    try {
      // A different exit status, or main returning without exiting, fails here.
      assertEquals("exit 0", assertThrows(SecurityException.class, () -> Main.main(new String[0])).getMessage());
    }
    finally {
      // Removing the manager first lets later code exit normally; the interrupt stops the helper.
      System.setSecurityManager(null);
      user.interrupt();
    }
    return log;
  }
  
  private void answerDialogs(ArrayDeque<String> left, List<String> log) {
    // When several frames show, the last one listed wins.
    for(Window window : Window.getWindows()) {
      if(window instanceof JFrame && window.isShowing()) {
        frame = (JFrame) window;
      }
    }
    for(Window window : Window.getWindows()) {
      if(window instanceof JDialog && window.isShowing()) {
        JOptionPane pane = find(window, JOptionPane.class).get(0);
        // Labels with no text, such as the icon labels, are filtered out, so the line is names and
        // HP texts, then the message.
        log.add(find(frame, JLabel.class).stream().map(JLabel::getText).filter(text -> text != null).collect(Collectors.joining(",")) + " | " + pane.getMessage());
        int button = 0;
        if(pane.getWantsInput()) {
          String answer = left.poll();
          find(pane, JTextField.class).get(0).setText(answer);
          // Button 0 is OK; when the queue is empty, poll gives null and index 1, Cancel, is
          // clicked.
          button = answer == null ? 1 : 0;
        }
        find(pane, JButton.class).get(button).doClick();
      }
    }
  }
  
  /**
   * Searches depth first in component order, including nested containers, so get(0) is the first
   * match in layout order.
   */
  private static <T> List<T> find(Container container, Class<T> type) {
    List<T> found = new ArrayList<>();
    for(Component child : container.getComponents()) {
      if(type.isInstance(child)) {
        found.add(type.cast(child));
      }
      if(child instanceof Container) {
        found.addAll(find((Container) child, type));
      }
    }
    return found;
  }
}
