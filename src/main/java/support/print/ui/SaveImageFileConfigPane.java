/*
 * Collects the settings for saving pages as image files: an output directory, an image type, a
 * file name prefix and a one-based page range. The constructors run initialize, which builds four
 * stacked rows through lazy getters; each getter creates its component on the first call and
 * returns the same instance afterwards. Both page spinners register this panel as their change
 * listener, and stateChanged keeps the start page no later than the end page. Callers read the
 * choices through getDirName, getFileType, getFileNamePrefix and the zero-based getStartPageIndex
 * and getEndPageIndex.
 */
package support.print.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import support.SystemConfig;

public class SaveImageFileConfigPane extends JPanel implements ChangeListener
{
    private JPanel jPanel = null;
    private JPanel jPanel1 = null;
    private JLabel jLabel = null;
    private JTextField dirNameField = null;
    private JButton selectDirButton = null;
    private JPanel jPanel2 = null;
    private JLabel jLabel1 = null;
    private JComboBox fileTypeComboBox = null;
    private JPanel jPanel3 = null;
    private JLabel jLabel2 = null;
    private JTextField fileNamePrefixField = null;
    private JPanel jPanel4 = null;
    private JLabel jLabel3 = null;
    private JSpinner startSpinner = null;
    private JLabel jLabel4 = null;
    private JSpinner endSpinner = null;
    /**
     * Upper bound of both page spinners. The no-argument constructor leaves it at 1, so both
     * spinners are then fixed at page 1.
     */
    private int pageCount = 1;
    private JLabel jLabel5 = null;

    public SaveImageFileConfigPane(String defaultFilePrefix, int pageCount)
    {
        // Must be set before initialize, because getStartSpinner and getEndSpinner read pageCount
        // when they build their models; in the other order the models would use the default of 1.
        // If pageCount is below 1, the SpinnerNumberModel constructors throw
        // IllegalArgumentException, because the value 1 would lie above the maximum.
        this.pageCount = pageCount;
        initialize();
        // Only valid after initialize, because fileNamePrefixField is created inside the getJPanel
        // chain and is null before it.
        fileNamePrefixField.setText(defaultFilePrefix);
    }

    public SaveImageFileConfigPane()
    {
        // The prefix field stays empty here.
        initialize();
    }

    private void initialize()
    {
        this.setLayout(new BorderLayout());
        this.add(getJPanel(), BorderLayout.NORTH);
        this.setSize(393, 175);
    }

    /**
     * This method initializes jPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel()
    {
        // Built once on the first call, and later calls return the same panel; every getter below
        // follows this lazy pattern.
        if (jPanel == null)
        {
            jPanel = new JPanel();
            // Zero rows with one column lets the grid grow by one row per added panel, with 5
            // pixels between rows; the four rows appear in the order they are added below.
            GridLayout gridLayout = new GridLayout(0, 1, 0, 5);
            jPanel.setLayout(gridLayout);
            jPanel.add(getJPanel1(), null);
            jPanel.add(getJPanel2(), null);
            jPanel.add(getJPanel3(), null);
            jPanel.add(getJPanel4(), null);
        }
        return jPanel;
    }

    /**
     * This method initializes jPanel1
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel1()
    {
        if (jPanel1 == null)
        {
            jPanel1 = new JPanel();
            FlowLayout flowLayout = new FlowLayout();
            flowLayout.setAlignment(java.awt.FlowLayout.LEFT);
            jPanel1.setLayout(flowLayout);
            jPanel1.add(getJLabel(), null);
            jPanel1.add(getDirNameField(), null);
            jPanel1.add(getSelectDirButton(), null);
        }
        return jPanel1;
    }

    /**
     * This method initializes jLabel
     *
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel()
    {
        if (jLabel == null)
        {
            jLabel = new JLabel();
            jLabel.setText("\u6587\u4ef6\u5b58\u653e\u4f4d\u7f6e");
        }
        return jLabel;
    }

    /**
     * This method initializes dirNameField
     *
     * @return javax.swing.JTextField
     */
    private JTextField getDirNameField()
    {
        if (dirNameField == null)
        {
            dirNameField = new JTextField();
            dirNameField.setColumns(20);
            // The directory starts at the system working directory and can be edited by hand or
            // replaced through the chooser button.
            dirNameField.setText(SystemConfig.getSystemWorkingDir());
        }
        return dirNameField;
    }

    /**
     * This method initializes selectDirButton
     *
     * @return javax.swing.JButton
     */
    private JButton getSelectDirButton()
    {
        if (selectDirButton == null)
        {
            selectDirButton = new JButton();
            selectDirButton.setText("...");
            selectDirButton.setMargin(new Insets(0,10,0,10)); 
            selectDirButton
                    .addActionListener(new java.awt.event.ActionListener()
                    {
                        public void actionPerformed(
                                java.awt.event.ActionEvent e)
                        {
                            // The trimmed text only decides where the chooser opens; an empty
                            // field or a path that does not exist leaves the chooser at its
                            // default directory.
                            String dirName = dirNameField.getText().trim();
                            File file = null;
                            if (dirName != null && !dirName.equals(""))
                            {
                                file = new File(dirName);
                            }
                            if (file != null && !file.exists())
                            {
                                file = null;
                            }
                            // The chooser only accepts directories. On approval the chosen path
                            // replaces the field text, and cancelling leaves the field unchanged.
                            JFileChooser folderChooser = new JFileChooser();
                            folderChooser
                                    .setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                            if (file != null)
                            {
                                folderChooser.setCurrentDirectory(file);
                            }
                            int iRes = folderChooser
                                    .showDialog(
                                            SaveImageFileConfigPane.this,
                                            "\u9009\u62e9");
                            if (iRes == folderChooser.APPROVE_OPTION)
                            {
                                dirNameField.setText(folderChooser
                                        .getSelectedFile().getPath());
                            }
                        }

                    });
        }
        return selectDirButton;
    }

    /**
     * This method initializes jPanel2
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel2()
    {
        if (jPanel2 == null)
        {
            jPanel2 = new JPanel();
            FlowLayout flowLayout = new FlowLayout();
            flowLayout.setAlignment(java.awt.FlowLayout.LEFT);
            jPanel2.setLayout(flowLayout);
            jPanel2.add(getJLabel1(), null);
            jPanel2.add(getFileTypeComboBox(), null);
        }
        return jPanel2;
    }

    /**
     * This method initializes jLabel1
     *
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel1()
    {
        if (jLabel1 == null)
        {
            jLabel1 = new JLabel();
            jLabel1.setText("\u56fe\u7247\u6587\u4ef6\u7c7b\u578b");
        }
        return jLabel1;
    }

    /**
     * This method initializes fileTypeComboBox
     *
     * @return javax.swing.JComboBox
     */
    private JComboBox getFileTypeComboBox()
    {
        if (fileTypeComboBox == null)
        {
            fileTypeComboBox = new JComboBox();
            // jpg is added first, so it stays selected until the user changes it.
            fileTypeComboBox.addItem("jpg");
            fileTypeComboBox.addItem("png");
            try
            {
                // svg is offered only when this class can be loaded; a missing class is ignored
                // and the list stays jpg and png. When the class is found, Class.forName also
                // initializes it.
                Class.forName("svg.SVGFilePrinter");
                fileTypeComboBox.addItem("svg");
            }
            catch (ClassNotFoundException cne)
            {
            }
        }
        return fileTypeComboBox;
    }

    /**
     * This method initializes jPanel3
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel3()
    {
        if (jPanel3 == null)
        {
            jPanel3 = new JPanel();
            FlowLayout flowLayout = new FlowLayout();
            flowLayout.setAlignment(java.awt.FlowLayout.LEFT);
            jPanel3.setLayout(flowLayout);
            jPanel3.add(getJLabel2(), null);
            jPanel3.add(getFileNamePrefixField(), null);
        }
        return jPanel3;
    }

    /**
     * This method initializes jLabel2
     *
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel2()
    {
        if (jLabel2 == null)
        {
            jLabel2 = new JLabel();
            jLabel2.setText("\u6587\u4ef6\u540d\u79f0\u524d\u7f00");
        }
        return jLabel2;
    }

    /**
     * This method initializes fileNamePrefixField
     *
     * @return javax.swing.JTextField
     */
    private JTextField getFileNamePrefixField()
    {
        if (fileNamePrefixField == null)
        {
            fileNamePrefixField = new JTextField();
            fileNamePrefixField.setColumns(10);
        }
        return fileNamePrefixField;
    }

    public String getFileNamePrefix()
    {
        // Returns the raw text, untrimmed and possibly empty.
        return fileNamePrefixField.getText();
    }

    public String getDirName()
    {
        // Returns the field text as typed, without the trim that the chooser button applies.
        return dirNameField.getText();
    }

    public String getFileType()
    {
        // Returns one of the strings added in getFileTypeComboBox.
        return (String) fileTypeComboBox.getSelectedItem();
    }

    /**
     * This method initializes jPanel4
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel4()
    {
        if (jPanel4 == null)
        {
            jPanel4 = new JPanel();
            FlowLayout flowLayout = new FlowLayout();
            flowLayout.setAlignment(java.awt.FlowLayout.LEFT);
            jPanel4.setLayout(flowLayout);
            jPanel4.add(getJLabel3(), null);
            jPanel4.add(getStartSpinner(), null);
            jPanel4.add(getJLabel4(), null);
            jPanel4.add(getEndSpinner(), null);
            jPanel4.add(getJLabel5(), null);
        }
        return jPanel4;
    }

    /**
     * This method initializes jLabel3
     *
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel3()
    {
        if (jLabel3 == null)
        {
            jLabel3 = new JLabel();
            jLabel3.setText("\u9875\u9762\u8303\u56f4\u4ece\u7b2c");
        }
        return jLabel3;
    }

    /**
     * This method initializes startSpinner
     *
     * @return javax.swing.JSpinner
     */
    private JSpinner getStartSpinner()
    {
        if (startSpinner == null)
        {
            // The start spinner begins at page 1, with range 1 to pageCount and step 1.
            SpinnerNumberModel snm = 
				new SpinnerNumberModel(1,1,pageCount,1);
            startSpinner = new JSpinner();
            startSpinner.setModel(snm);
            // Registering this panel means stateChanged runs on every value change of this spinner
            // and of the end spinner.
            startSpinner.addChangeListener(this);
        }
        return startSpinner;
    }

    /**
     * This method initializes jLabel4
     *
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel4()
    {
        if (jLabel4 == null)
        {
            jLabel4 = new JLabel();
            jLabel4.setText("\u9875 \u5230\u7b2c");
        }
        return jLabel4;
    }

    /**
     * This method initializes endSpinner
     *
     * @return javax.swing.JSpinner
     */
    private JSpinner getEndSpinner()
    {
        if (endSpinner == null)
        {
            // The end spinner begins at the last page, pageCount, with the same range.
            SpinnerNumberModel snm2 = 
                new SpinnerNumberModel(pageCount,1,pageCount,1);
            endSpinner = new JSpinner();
            endSpinner.setModel(snm2);
            endSpinner.addChangeListener(this);
        }
        return endSpinner;
    }

    /**
     * This method initializes jLabel5
     *
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel5()
    {
        if (jLabel5 == null)
        {
            jLabel5 = new JLabel();
            jLabel5.setText("\u9875");
        }
        return jLabel5;
    }

    public void stateChanged(ChangeEvent event)
    {
        // Each spinner narrows the other spinner's bound, not its value: moving start raises the
        // end spinner's minimum, and moving end lowers the start spinner's maximum. With pageCount
        // 10, setting start to 4 limits end to 4 through 10, and then setting end to 7 limits
        // start to 1 through 7. Start can never pass the end spinner's current value, so the new
        // minimum never exceeds that value and no value has to change.
        if (event.getSource() == startSpinner) {
            Integer i = (Integer)startSpinner.getValue();
            SpinnerNumberModel snm = 
                (SpinnerNumberModel)endSpinner.getModel();
            snm.setMinimum(i);
        } else if (event.getSource() == endSpinner) {
            Integer i = (Integer)endSpinner.getValue();
            SpinnerNumberModel snm = 
                (SpinnerNumberModel)startSpinner.getModel();
            snm.setMaximum(i);
        }
    }

	/**
	 * Converts the one-based spinner value to a zero-based index; pages 3 to 5 give indices 2 and
	 * 4.
	 */
	public int getStartPageIndex() 
	{
		return ((Integer)startSpinner.getValue()).intValue()-1;
	}

	/**
	 * Same conversion for the last page of the range, which stateChanged keeps from falling below
	 * the start page.
	 */
	public int getEndPageIndex() 
	{
		return ((Integer)endSpinner.getValue()).intValue()-1;
	}
}
