package support.appdisplayconfig;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Sample widgets that show how a display config looks. updatePreview() applies the config to the
 * UIManager and then reinstalls the UI of the samples; DisplayPropertyDialog restores the look and
 * feel and fonts it had when it is disposed.
 */
public class PreviewPane
    extends JPanel
{
    private JPanel samplePane = null;

    public PreviewPane()
    {
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createTitledBorder("预览"));
        samplePane = new JPanel(new BorderLayout(5, 5));
        JPanel widgetPane = new JPanel(new FlowLayout(FlowLayout.LEFT));
        widgetPane.add(new JLabel("标签 AaBb 123"));
        widgetPane.add(new JTextField("文本框", 8));
        widgetPane.add(new JButton("按钮"));
        widgetPane.add(new JCheckBox("复选框", true));
        samplePane.add(widgetPane, BorderLayout.NORTH);
        JTable table = new JTable(new Object[][] { {"1", "表格内容"}, {"2", "AaBb 123"}},
                                  new Object[] {"序号", "名称"});
        samplePane.add(new JScrollPane(table), BorderLayout.CENTER);
        add(samplePane, BorderLayout.CENTER);
    }

    /**
     * Applies config to the UIManager and shows the samples with it.
     */
    public void updatePreview(AppDisplayConfig config)
    {
        config.apply();
        SwingUtilities.updateComponentTreeUI(samplePane);
    }
}
