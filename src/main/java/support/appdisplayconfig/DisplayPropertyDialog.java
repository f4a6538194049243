/*
 * Modal dialog that edits AppDisplayConfig entries for a default entry plus the given application
 * names, and shows the result in a preview. Selecting a list entry loads its config once into
 * appDisplayConfigMap and makes it currentConfig. updateSelection then copies its values into the
 * combo boxes and toggle buttons, and each control's listener writes changes back into
 * currentConfig and refreshes the PreviewPane. OK saves every config loaded in this session, and
 * every way of closing goes through dispose, which restores the look and feel and font defaults
 * captured when the dialog was built.
 */
package support.appdisplayconfig;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.LookAndFeel;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.UIManager.LookAndFeelInfo;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.FontUIResource;

import support.CustomUtilities;

public class DisplayPropertyDialog
    extends JDialog
{
    private JPanel jContentPane = null;

    private JPanel buttonPane = null;

    private JPanel configPane = null;

    private JButton okButton = null;

    private JButton cancelButton = null;

    private JPanel appNameListPane = null;

    private JScrollPane jScrollPane = null;

    private JList<String> appNameList = null;

    private JPanel jPanel2 = null;

    private JLabel jLabel = null;

    private JComboBox<String> lafComboBox = null;

    private JComboBox<String> fontNameComboBox = null;

    private JPanel jPanel3 = null;

    private JToggleButton boldToggleButton = null;

    private JToggleButton italicToggleButton = null;

    private JPanel jPanel4 = null;

    private JPanel jPanel5 = null;

    private JLabel jLabel3 = null;

    /**
     * Holds a sentinel string followed by Integer sizes, hence the Object element type.
     */
    private JComboBox<Object> fontSizeComboBox = null;

    /**
     * Cache keyed by list entry text. Each config is loaded at most once per dialog, so edits
     * survive switching between entries, and OK saves exactly the configs held here.
     */
    private HashMap<String, AppDisplayConfig> appDisplayConfigMap =
            new HashMap<String, AppDisplayConfig>();

    private String[] appNames = null;

    /**
     * The config the controls edit; it stays null until the first selection, which is why every
     * control listener checks it before writing.
     */
    private AppDisplayConfig currentConfig;

    private JPanel jPanel = null;

    private JLabel jLabel1 = null;

    private JPanel jPanel1 = null;

    private JLabel jLabel2 = null;

    private PreviewPane previewPane = null;

    /**
     * The look and feel captured at construction, which restoreOldConfig reinstalls.
     */
    private LookAndFeel oldLaf=null;
     
    /**
     * The font defaults captured at construction, which restoreOldConfig puts back key by key.
     */
    private HashMap<Object,Object> oldFontMap=null;

    public DisplayPropertyDialog(Frame owner, String[] appNameArray)
    {
        super(owner, "界面显示属性", true);
        this.appNames = appNameArray;
        // The snapshot is taken before initialize, so it comes before the first selection and any
        // preview. pack() afterwards resizes the dialog to its preferred size.
        saveOldConfig();
        initialize();
        pack();
        CustomUtilities.setEscapeDisposeJDialog(this);
    }
    
    public DisplayPropertyDialog()
    {
        // No owner and no application names, so the list shows only the default entry.
        this(null, new String[0]);
    }

    private void saveOldConfig()
    {
        oldLaf=UIManager.getLookAndFeel();
        oldFontMap=new HashMap<Object, Object>();
        UIDefaults defaults = UIManager.getDefaults();
        // Only FontUIResource entries are captured, since those are what AppDisplayConfig.apply
        // and setDefualtFont replace; other defaults are not restored.
        for (Enumeration en = defaults.keys(); en.hasMoreElements();)
        {
            Object key = en.nextElement();
            Object value = defaults.get(key);
            if (value != null
                    && (value instanceof FontUIResource))
            {
                oldFontMap.put(key,value);
            }
        }
    }
    
    private void restoreOldConfig()
    {
        try
        {
            // An unsupported old look and feel is ignored silently, and the font restore below
            // still runs.
            UIManager.setLookAndFeel(oldLaf);
        } catch (UnsupportedLookAndFeelException e)
        {
        }
        UIDefaults defaults = UIManager.getDefaults();
        // Putting back the captured objects undoes font changes on every captured key; keys that
        // did not exist at capture time are left as they are.
        for (Iterator iter = oldFontMap.keySet().iterator(); iter.hasNext();)
        {
            Object key = iter.next();
            defaults.put(key,oldFontMap.get(key));
        }
    }
    @Override
    public void dispose()
    {
        // OK, Cancel and the window close box (through DISPOSE_ON_CLOSE) all end here, so closing
        // always reinstates the captured Swing state.
        restoreOldConfig();
        super.dispose();
    }

    /**
     * This method initializes this
     *
     * @return void
     */
    private void initialize()
    {
        setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
        // The constructor calls pack() after this, which replaces this size with the preferred
        // size.
        this.setSize(420, 270);
        // Building the content pane creates every widget through the lazy getters, so okButton and
        // the combo boxes exist before the following lines use them.
        this.setContentPane(getJContentPane());
        this.setTitle("界面显示属性");
        this.getRootPane().setDefaultButton(okButton);
        // Combo items are added before the first selection so that updateSelection's
        // setSelectedItem calls can find matches. Events fired while items are added do nothing,
        // because currentConfig is still null.
        initLookAndFeelComboBox();
        initFontNameComboBox();
        // Selecting index 0, the default entry, fires updateSelection, which loads that entry and
        // fills every control.
        appNameList.setSelectedIndex(0);
    }

    private void initFontNameComboBox()
    {
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        // Family names are requested localized for the Chinese locale, and a stored font name must
        // equal one of these strings to be selected.
        String[] fontNames = ge.getAvailableFontFamilyNames(Locale.CHINESE);
        // The first item is the sentinel that the listener turns into a null font name.
        this.fontNameComboBox.addItem("缺省");
        for (int i = 0; i < fontNames.length; i++)
        {

            this.fontNameComboBox.addItem(fontNames[i]);
        }
    }

    private void initLookAndFeelComboBox()
    {
        LookAndFeelInfo[] lafs = UIManager.getInstalledLookAndFeels();
        this.lafComboBox.addItem("缺省");
        for (int i = 0; i < lafs.length; i++)
        {
            LookAndFeelInfo laf = lafs[i];
            try
            {
                // Each installed look and feel is created by reflection only to ask
                // isSupportedLookAndFeel. One that fails to load, or is unsupported on this
                // platform, is skipped without any message.
                LookAndFeel lookAndFeel
                        = (LookAndFeel) Class.forName(laf.getClassName()).newInstance();
                if (lookAndFeel.isSupportedLookAndFeel())
                {
                    // Display names are listed, the same form that AppDisplayConfig.apply matches.
                    this.lafComboBox.addItem(laf.getName());
                }
            }
            catch (Exception e)
            {
            }
        }
    }

    private JPanel getJContentPane()
    {
        // Like the other get methods, this builds its widget on the first call and returns the
        // same instance afterwards.
        if (jContentPane == null)
        {
            jContentPane = new JPanel();
            jContentPane.setLayout(new BorderLayout());
            jContentPane.add(getButtonPane(), java.awt.BorderLayout.SOUTH);
            jContentPane.add(getConfigPane(), java.awt.BorderLayout.CENTER);
            jContentPane.add(getAppNameListPane(), java.awt.BorderLayout.WEST);
        }
        return jContentPane;
    }

    /**
     * This method initializes buttonPane
     *
     * @return javax.swing.JPanel
     */
    private JPanel getButtonPane()
    {
        if (buttonPane == null)
        {
            buttonPane = new JPanel();
            buttonPane.add(getOkButton(), null);
            buttonPane.add(getJButton1(), null);
        }
        return buttonPane;
    }

    /**
     * This method initializes configPane
     *
     * @return javax.swing.JPanel
     */
    private JPanel getConfigPane()
    {
        if (configPane == null)
        {
            configPane = new JPanel();
            configPane.setLayout(new BorderLayout());
            configPane.add(getJPanel2(), java.awt.BorderLayout.NORTH);
            configPane.add(getPreviewPane(), java.awt.BorderLayout.CENTER);
            configPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        }
        return configPane;
    }

    /**
     * This method initializes okButton
     *
     * @return javax.swing.JButton
     */
    private JButton getOkButton()
    {
        if (okButton == null)
        {
            okButton = new JButton();
            okButton.setText("确定");
            okButton.addActionListener(new java.awt.event.ActionListener()
            {

                public void actionPerformed(java.awt.event.ActionEvent e)
                {
                    // Every config in the map is saved, including entries that were only viewed;
                    // entries never selected are not written.
                    for (Iterator iter = appDisplayConfigMap.values().iterator(); iter.hasNext();)
                    {
                        AppDisplayConfig config = (AppDisplayConfig) iter.next();
                        config.saveToPreference();
                    }
                    // Preferences are written before dispose, whose restore step changes only the
                    // live Swing state and not what was saved.
                    dispose();
                }
            });
        }
        return okButton;
    }

    /**
     * This method initializes cancelButton
     *
     * @return javax.swing.JButton
     */
    private JButton getJButton1()
    {
        if (cancelButton == null)
        {
            cancelButton = new JButton();
            cancelButton.setText("取消");
            cancelButton.addActionListener(new java.awt.event.ActionListener()
            {

                public void actionPerformed(java.awt.event.ActionEvent e)
                {
                    dispose();
                }
            });
        }
        return cancelButton;
    }

    /**
     * This method initializes appNameListPane
     *
     * @return javax.swing.JPanel
     */
    private JPanel getAppNameListPane()
    {
        if (appNameListPane == null)
        {
            appNameListPane = new JPanel();
            appNameListPane.setLayout(new BorderLayout());
            appNameListPane.add(getJLabel(), java.awt.BorderLayout.NORTH);
            appNameListPane.add(getJScrollPane(), java.awt.BorderLayout.CENTER);
            appNameListPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        }
        return appNameListPane;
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
            jLabel.setText("界面");
        }
        return jLabel;
    }

    /**
     * This method initializes jScrollPane
     *
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getJScrollPane()
    {
        if (jScrollPane == null)
        {
            jScrollPane = new JScrollPane();
            jScrollPane.setViewportView(getAppNameList());
            jScrollPane.setPreferredSize(new java.awt.Dimension(150, 132));
        }
        return jScrollPane;
    }

    /**
     * This method initializes appNameList
     *
     * @return javax.swing.JList
     */
    private JList<String> getAppNameList()
    {
        if (appNameList == null)
        {
            appNameList = new JList<String>();
            appNameList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
            DefaultListModel<String> model = new javax.swing.DefaultListModel<String>();
            // The default entry is always at index 0, ahead of the caller's names in their given
            // order. Duplicate names share one cached config because the map is keyed by text.
            model.addElement("<缺省配置>");
            for (int i = 0; i < appNames.length; i++)
            {
                model.addElement(appNames[i]);
            }

            appNameList.setModel(model);
            appNameList.addListSelectionListener(new javax.swing.event.ListSelectionListener()
            {

                public void valueChanged(javax.swing.event.ListSelectionEvent e)
                {
                    // This runs on every selection change event, including adjusting ones; repeat
                    // calls reuse the cached config.
                    updateSelection();
                }
            });
        }
        return appNameList;
    }

    private void updateSelection()
    {
        String selection = (String) appNameList.getSelectedValue();
        // The selection is null when it is cleared; the controls then keep showing the previous
        // config.
        if (selection == null)
        {
            return;
        }
        AppDisplayConfig old = (AppDisplayConfig) appDisplayConfigMap.get(selection);
        // Preferences are read only on the first visit, so earlier unsaved edits to this entry in
        // the same session are kept.
        if (old == null)
        {
            old = AppDisplayConfig.loadFromPreference(selection);
            appDisplayConfigMap.put(selection, old);
        }
        // currentConfig is switched before the controls are set, so the action events fired by the
        // setSelectedItem calls write the same values back into this config and not into the
        // previous one.
        currentConfig = old;
        if (old.getLookAndFeelName() == null)
        {
            this.lafComboBox.setSelectedItem("缺省");
        }
        else
        {
            this.lafComboBox.setSelectedItem(old.getLookAndFeelName());
        }
        // A name that is not in the box leaves it on its previous item without firing an event, so
        // the config keeps its stored value.
        if (old.getFontName() == null)
        {
            this.fontNameComboBox.setSelectedItem("缺省");
        }
        else
        {
            this.fontNameComboBox.setSelectedItem(old.getFontName());
        }
        // Items are the sentinel plus even sizes from 6 to 32, matched by equals: a stored 14
        // selects its item, while a stored 15 leaves the box unchanged.
        if (old.getFontSize() == -1)
        {
            this.fontSizeComboBox.setSelectedItem("缺省值");
        }
        else
        {
            this.fontSizeComboBox.setSelectedItem(new Integer(old.getFontSize()));
        }
        int style = old.getFontStyle();
        // The toggles are set from the style bits. setSelected fires no action event, so
        // updateFontStyle does not run here and the stored style is untouched.
        if ((style & Font.BOLD) != 0)
        {
            boldToggleButton.setSelected(true);
        }
        else
        {
            boldToggleButton.setSelected(false);
        }
        if ((style & Font.ITALIC) != 0)
        {
            italicToggleButton.setSelected(true);
        }
        else
        {
            italicToggleButton.setSelected(false);
        }
        // Refreshes the preview once every control shows this config.
        this.getPreviewPane().updatePreview(old);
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
            jPanel2.setLayout(new BorderLayout());
            jPanel2.add(getJPanel4(), java.awt.BorderLayout.NORTH);
            jPanel2.add(getJPanel(), java.awt.BorderLayout.CENTER);
        }
        return jPanel2;
    }

    /**
     * This method initializes lafComboBox
     *
     * @return javax.swing.JComboBox
     */
    private JComboBox<String> getLookAndFeelComboBox()
    {
        if (lafComboBox == null)
        {
            lafComboBox = new JComboBox<String>();
            lafComboBox.addActionListener(new java.awt.event.ActionListener()
            {

                public void actionPerformed(java.awt.event.ActionEvent e)
                {
                    if (currentConfig != null)
                    {
                        // The sentinel first item maps to null, which AppDisplayConfig treats as
                        // unset.
                        if (lafComboBox.getSelectedItem().equals("缺省"))
                        {
                            currentConfig.setLookAndFeelName(null);
                        }
                        else
                        {
                            currentConfig.setLookAndFeelName(
                                    (String) lafComboBox.getSelectedItem());
                        }
                        getPreviewPane().updatePreview(currentConfig);
                    }
                }
            });
        }
        return lafComboBox;
    }

    /**
     * This method initializes fontNameComboBox
     *
     * @return javax.swing.JComboBox
     */
    private JComboBox<String> getFontNameComboBox()
    {
        if (fontNameComboBox == null)
        {
            fontNameComboBox = new JComboBox<String>();
            fontNameComboBox.addActionListener(new java.awt.event.ActionListener()
            {

                public void actionPerformed(java.awt.event.ActionEvent e)
                {
                    if (currentConfig != null)
                    {
                        if (fontNameComboBox.getSelectedItem().equals("缺省"))
                        {
                            currentConfig.setFontName(null);
                        }
                        else
                        {
                            currentConfig.setFontName(
                                    (String) fontNameComboBox.getSelectedItem());
                        }
                        getPreviewPane().updatePreview(currentConfig);
                    }
                }
            });
        }
        return fontNameComboBox;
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
            FlowLayout flowLayout111 = new FlowLayout();
            flowLayout111.setAlignment(java.awt.FlowLayout.LEFT);
            flowLayout111.setHgap(5);
            flowLayout111.setVgap(0);
            jPanel3.setLayout(flowLayout111);
            jPanel3.add(getJLabel1(), null);
            jPanel3.add(getFontNameComboBox(), null);
        }
        return jPanel3;
    }

    /**
     * This method initializes boldToggleButton
     *
     * @return javax.swing.JToggleButton
     */
    private JToggleButton getBoldToggleButton()
    {
        if (boldToggleButton == null)
        {
            boldToggleButton = new JToggleButton();
            boldToggleButton.setText("粗体");
            boldToggleButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
            boldToggleButton.addActionListener(new java.awt.event.ActionListener()
            {

                public void actionPerformed(java.awt.event.ActionEvent e)
                {
                    // The style is rebuilt from both toggles together, so clicking one button
                    // never drops the other button's bit.
                    updateFontStyle();
                    getPreviewPane().updatePreview(currentConfig);
                }
            });
        }
        return boldToggleButton;
    }

    private void updateFontStyle()
    {
        // Worked example: bold on and italic off gives Font.BOLD; both on gives Font.BOLD |
        // Font.ITALIC; both off leaves Font.PLAIN, which saveToPreference stores by removing the
        // key.
        int style = Font.PLAIN;
        if (boldToggleButton.isSelected() || italicToggleButton.isSelected())
        {
            if (boldToggleButton.isSelected())
            {
                style |= Font.BOLD;
            }
            if (italicToggleButton.isSelected())
            {
                style |= Font.ITALIC;
            }
            
        }
        // Before the first selection there is no config to write to, so the computed style is
        // discarded.
        if (currentConfig != null)
        {
            currentConfig.setFontStyle(style);
        }
    }

    /**
     * This method initializes italicToggleButton
     *
     * @return javax.swing.JToggleButton
     */
    private JToggleButton getItalicToggleButton()
    {
        if (italicToggleButton == null)
        {
            italicToggleButton = new JToggleButton();
            italicToggleButton.setText("斜体");
            italicToggleButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
            italicToggleButton.addActionListener(new java.awt.event.ActionListener()
            {

                public void actionPerformed(java.awt.event.ActionEvent e)
                {
                    updateFontStyle();
                    getPreviewPane().updatePreview(currentConfig);
                }
            });
        }
        return italicToggleButton;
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
            FlowLayout flowLayout112 = new FlowLayout();
            flowLayout112.setAlignment(java.awt.FlowLayout.LEFT);
            flowLayout112.setVgap(0);
            jPanel4.setLayout(flowLayout112);
            jPanel4.add(getLookAndFeelComboBox(), null);
            // The title uses a fixed 12-point Dialog font, so it does not follow the font defaults
            // this dialog edits.
            jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "界面样式",
                                                                           javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                                                                           javax.swing.border.TitledBorder.DEFAULT_POSITION,
                                                                           new java.awt.Font("Dialog",
                                                                                             java.awt.Font.PLAIN,
                                                                                             12),
                                                                           null));
        }
        return jPanel4;
    }

    /**
     * This method initializes jPanel5
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel5()
    {
        if (jPanel5 == null)
        {
            jPanel5 = new JPanel();
            FlowLayout flowLayout11 = new FlowLayout();
            flowLayout11.setAlignment(java.awt.FlowLayout.LEFT);
            flowLayout11.setVgap(0);
            jPanel5.setLayout(flowLayout11);
            jPanel5.add(getJLabel3(), null);
            jPanel5.add(getFontSizeComboBox(), null);
        }
        return jPanel5;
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
            jLabel3.setText("大小");
        }
        return jLabel3;
    }

    /**
     * This method initializes fontSizeComboBox
     *
     * @return javax.swing.JComboBox
     */
    private JComboBox<Object> getFontSizeComboBox()
    {
        if (fontSizeComboBox == null)
        {
            fontSizeComboBox = new JComboBox<Object>();
            fontSizeComboBox.addActionListener(new java.awt.event.ActionListener()
            {

                public void actionPerformed(java.awt.event.ActionEvent e)
                {
                    if (currentConfig != null)
                    {
                        // The sentinel maps to -1, the unset size; every other item is an Integer,
                        // so the cast below holds.
                        if (fontSizeComboBox.getSelectedItem().equals("缺省值"))
                        {
                            currentConfig.setFontSize(-1);
                        }
                        else
                        {
                            int size = ((Integer) fontSizeComboBox.getSelectedItem()).intValue();
                            currentConfig.setFontSize(size);
                        }
                        getPreviewPane().updatePreview(currentConfig);
                    }
                }
            });
            // Items are added after the listener is attached, so the first addItem fires it;
            // currentConfig is still null then, so nothing is written.
            this.fontSizeComboBox.addItem("缺省值");
            // Adds fourteen sizes: 6, 8, and so on up to 32, in steps of 2.
            for (int i = 6; i <= 32; i += 2)
            {
                fontSizeComboBox.addItem(new Integer(i));
            }
        }
        return fontSizeComboBox;
    }

    /**
     * This method initializes jPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel()
    {
        if (jPanel == null)
        {

            jPanel = new JPanel();
            GridLayout gridLayout2 = new GridLayout();
            // Three rows in one column: font name, then size, then style buttons.
            gridLayout2.setRows(3);
            gridLayout2.setColumns(1);
            jPanel.setLayout(gridLayout2);
            jPanel.add(getJPanel3(), null);
            jPanel.add(getJPanel5(), null);
            jPanel.add(getJPanel1(), null);
            // A null font here makes this title follow the look-and-feel default, unlike the fixed
            // font on the style border.
            jPanel.setBorder(BorderFactory.createTitledBorder(null, "字体",
                                                              TitledBorder.DEFAULT_JUSTIFICATION,
                                                              TitledBorder.DEFAULT_POSITION, null,
                                                              null));
        }
        return jPanel;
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
            jLabel1.setText("名称");
        }
        return jLabel1;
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
            FlowLayout flowLayout11 = new FlowLayout();
            flowLayout11.setAlignment(java.awt.FlowLayout.LEFT);
            jPanel1.setLayout(flowLayout11);
            jPanel1.add(getJLabel2(), null);
            jPanel1.add(getBoldToggleButton(), null);
            jPanel1.add(getItalicToggleButton(), null);
        }
        return jPanel1;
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
            jLabel2.setText("样式");
        }
        return jLabel2;
    }

    /**
     * This method initializes previewPane
     *
     * @return support.appdisplayconfig.PreviewPane
     */
    private PreviewPane getPreviewPane()
    {
        if (previewPane == null)
        {
            // Created once and reused; updateSelection and every control listener go through this
            // getter to refresh it.
            previewPane = new PreviewPane();
            previewPane.setPreferredSize(new java.awt.Dimension(350, 300));
        }
        return previewPane;
    }

}
