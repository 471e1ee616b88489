import javax.swing.JOptionPane;

public class Msg {
  
  public static int opt(String title, Object msg, Object[] options) {
    // A plain message shows no icon. The return value is the chosen option's index, and the first
    // option is the default.
    return JOptionPane.showOptionDialog(null, msg, title, JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
  }
  
  public static void msg(Object msg) {
    JOptionPane.showMessageDialog(null, msg);
  }
  
  public static void msg(String title, Object msg) {
    JOptionPane.showMessageDialog(null, msg, title, JOptionPane.PLAIN_MESSAGE);
  }
  
  public static String in(Object msg) {
    // Returns null when the dialog is cancelled or closed.
    return JOptionPane.showInputDialog(msg);
  }
  
  public static int convertStringToInt(String in) {
    // Throws NumberFormatException on non-numeric text.
    return Integer.parseInt(in);
  }
  public static double convertStrToDbl(String in) {
    return Double.parseDouble(in);
  }
  public static boolean convertStrToBool(String in) {
    // Gives true only for "true", ignoring case.
    return Boolean.parseBoolean(in);
  }
}
