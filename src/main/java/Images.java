/*
 * Loads each creature's picture once, as an icon from a file found next to this class on the
 * classpath.
 */
import javax.swing.ImageIcon;

public enum Images {
  PIKACHU("Pikachu.png"),
  SQUIRTLE("Squirtle.png");
  private ImageIcon img;
  
  public ImageIcon getImage() {
    return img;
  }
  
  Images(String fileName) {
    img = new ImageIcon(getClass().getResource(fileName));
    
  }
}
