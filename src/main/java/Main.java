/**
 * Starts the program; constructing a Battle runs the whole game until it exits.
 */
public class Main {
  
  public static void main(String[] args) throws Exception{    
    new Battle();
  }
}
