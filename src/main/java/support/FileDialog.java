/*
 * A dialog that shows text in a scrolling, word-wrapped area with an exit button. The constructor
 * builds the layout, sizes the dialog, centers it on the screen and shows it. Callers then add
 * text with getLine, and pressing the button disposes the dialog.
 */
package support;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class FileDialog extends JDialog {
  public FileDialog(Frame parent, String title, boolean modal) {
    super(parent, title, modal);
    // Any failure while building the layout is only printed, so the dialog may still exist
    // half-built.
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Field initializers run after super returns and before jbInit is called, so these components
   * already exist when the layout is built.
   */
  JPanel panel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JTextArea content = new JTextArea();
  JButton button = new JButton("exit");

  public FileDialog() {
    this(null, "", false);
  }
  JScrollPane contain;
  void jbInit() throws Exception {
    contain = new JScrollPane(content);
    content.setLineWrap(true);
    content.setWrapStyleWord(true);
    panel1.setLayout(borderLayout1);
    button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        button_actionPerformed(e);
      }
    });
    panel1.add(contain,BorderLayout.CENTER);
    JPanel temp = new JPanel();
    panel1.add(temp, BorderLayout.SOUTH);
    temp.add(button);
    getContentPane().add(panel1);
    setSize(500,200);
    // Centering reads the current size, so it must come after setSize.
    justify(this);
    // For a modal dialog, show blocks here until the dialog is closed, so the constructor does not
    // return before then.
    show();
  }

  public static void main(String[] args) {
    new FileDialog();
  }

  void button_actionPerformed(ActionEvent e) {
    this.dispose();
  }

  public void getLine(String line) {
    // Appends the text as given and adds no line break, so callers must include their own
    // newlines.
    content.append(line);
  }

  public void justify(Component c) {
    Dimension dim = c.getSize();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Example: on a 1920x1080 screen, a 500x200 dialog is placed at (710, 440).
    c.setLocation( (screenSize.width - dim.width) / 2,
                  (screenSize.height - dim.height) / 2);
  }
}
