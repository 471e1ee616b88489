/*
 * Handles clicks on the Thundershock button with an empty action, so a click changes no game
 * state.
 */
package gfx;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class FightListener implements ActionListener {
  
  @Override
  public void actionPerformed(ActionEvent event) {
  }
}
