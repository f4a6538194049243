/*
 * Lists the boolean debug flags named in debugflags.config and lets the user toggle them at
 * runtime through reflection. On the first refresh each config line becomes a table row holding
 * that field's current public static value. Later refreshes only re-read those values into the
 * existing rows. The last column's combo-box editor writes the user's choice into the static field
 * and then calls refresh again.
 */
package support.generaldiagnosedialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

import support.SystemConfig;

public class DebugsPanel extends JPanel
{
	DebugTableModel jTableModelDebugs = null;
  JTable jTableDebugs = null;
  JScrollPane jScrollPaneDebugs = null;
  
  public DebugsPanel()
  {
  	
  	Vector names = new Vector();
  	names.add("组描述");
  	names.add("类名");
  	names.add("调试信息描述");
  	names.add("调试信息字段");
  	names.add("是否有效");
  	jTableModelDebugs = new DebugTableModel(new Vector(), names);
    jTableDebugs = new JTable(jTableModelDebugs);
    jTableDebugs.setRowSelectionAllowed(true);
    
    // Column 4 holds the flag. This editor and DebugTableModel.isCellEditable both rely on that
    // index, so they must move together if the columns change.
    jTableDebugs.getColumnModel().getColumn(4).setCellEditor(new DebugValueCellEditor());
    jScrollPaneDebugs = new JScrollPane(jTableDebugs);

    this.setLayout(new BorderLayout());
    this.add(jScrollPaneDebugs, BorderLayout.CENTER);
  }
  
  public void refresh()
  {
  	// An empty table means nothing is loaded yet, so the file is read. If the file produced no
  	// rows, every refresh reads it again.
  	if(jTableDebugs.getRowCount()==0)
  	{
    	Vector debugConfig = new Vector();
    	try
    	{
	    	InputStream is = SystemConfig.getConfigFileInputStream("debugflags.config");
	    	InputStreamReader isr = new InputStreamReader(is);
	    	BufferedReader br = new BufferedReader(isr);
	    	String line = br.readLine();
	    	while(line!=null)
	    	{
	    		debugConfig.add(line);
	    		line = br.readLine();
	    	}
	    	br.close();
	    	isr.close();
	    	is.close();
	    	
	    	Vector data = new Vector();
	    	for(int i = 0;i<debugConfig.size();i++)
	    	{
	    		// Fields are group, class name, description and field name; "net,app.Debug,Net
	    		// trace,TRACE" gives four parts. Extra parts are ignored and shorter lines are
	    		// skipped.
	    		String[] config = ((String)debugConfig.get(i)).split(",");
	    		if(config.length>=4)
	    		{
	    			// Any failure on a line drops just that row, so a wrong class or field name
	    			// simply leaves it out of the table.
	    			try
	    			{
		    			Class c = Class.forName(config[1]);
		    			// getField finds only public fields. The Class object passed as the target
		    			// is ignored for a static field, while a non-static field throws
		    			// IllegalArgumentException, so that row is dropped.
		    			boolean isFlag = c.getField(config[3]).getBoolean(c);
		    			Vector row = new Vector();
		    			row.add(config[0]);
		    			row.add(config[1]);
		    			row.add(config[2]);
		    			row.add(config[3]);
		    			row.add(new Boolean(isFlag));
		    			data.add(row);
	    			}
	    			catch(java.lang.IllegalAccessException iae)
	    			{}
	    			catch(java.lang.IllegalArgumentException iae)
	    			{}
	    			catch(java.lang.SecurityException se)
	    			{}
	    			catch(java.lang.NoSuchFieldException nsfe)
	    			{}
	    			catch(java.lang.ClassNotFoundException cnfe)
	    			{}
	    			catch(Exception e)
	    			{}
	    		}
	    	}
	    	// Replaces the model's rows whole and then notifies listeners, so the table shows the
	    	// new data.
	    	jTableModelDebugs.setDatas(data);
	    	jTableModelDebugs.fireTableDataChanged();
	    	jTableDebugs.updateUI();
    	}
    	catch(Exception e)
    	{
    		// A missing or unreadable config file ends the load with a console message and leaves
    		// the table empty, so the next refresh tries again.
    		System.out.println("load debug infomation error:"+e.getMessage());
    	}
  	}
  	else
  	{
  		// getDataVector returns the model's own rows, so setting a value in a row updates the
  		// table without rebuilding it.
  		Vector data = jTableModelDebugs.getDataVector();
  		for(int i = 0;i<data.size();i++)
    	{
    		Vector config = (Vector)data.get(i);
    		
    		try
    		{
	    		Class c = Class.forName((String)config.get(1));
	  			boolean isFlag = c.getField((String)config.get(3)).getBoolean(c);
	  			boolean vInTableIsFlag = ((Boolean)config.get(4)).booleanValue();
	  			// Only the flag column is re-read; rows whose lookup now fails keep their last
	  			// shown value.
	  			if(vInTableIsFlag!=isFlag)
	  			{
	  				config.set(4, new Boolean(isFlag));
	  			}
    		}
  			catch(java.lang.IllegalAccessException iae)
  			{}
  			catch(java.lang.IllegalArgumentException iae)
  			{}
  			catch(java.lang.SecurityException se)
  			{}
  			catch(java.lang.NoSuchFieldException nsfe)
  			{}
  			catch(java.lang.ClassNotFoundException cnfe)
  			{}
    	}
    	
  		jTableModelDebugs.fireTableDataChanged();
      jTableDebugs.updateUI();
  	}
  }
	
      /**
       * Offers true and false. settingValue marks selections made by code so that only the user's
       * picks reach changeDebugFlag.
       */
      class DebugValueCellEditor extends AbstractCellEditor implements TableCellEditor {
          
        JComboBox comboBoolean;
        boolean settingValue = false;

          public DebugValueCellEditor() {
             
             comboBoolean = new JComboBox();
             
             comboBoolean.addItem(new Boolean(true));
             comboBoolean.addItem(new Boolean(false));
             
             comboBoolean.addItemListener(new ItemListener(){
  		        		 public void itemStateChanged(ItemEvent e) 
  		        		 {if(e.getStateChange()==e.SELECTED && !settingValue) changeDebugFlag(e);} 
  		        		}); 
          }
          
          public Component getTableCellEditorComponent(JTable table,
                  Object value, boolean isSelected, int row, int column) {
                  // Setting the combo to the cell's value fires itemStateChanged. The flag, reset
                  // in finally even if that throws, stops the event from being taken as a user
                  // change.
                  settingValue = true;
                  try {
                          comboBoolean.setSelectedItem(value);
                  } finally {
                          settingValue = false;
                  }
                  return comboBoolean;
          }

          // This method is called when editing is completed.
          // It must return the new value to be stored in the cell.
          public Object getCellEditorValue() {
                  return comboBoolean.getSelectedItem();
          }                
  }
      
      private void changeDebugFlag(ItemEvent e)
      {
      	// Takes the edited row to be the selected row; with no selection (-1) nothing happens.
      	// Columns 1 and 3 hold the class and field names that refresh stored.
      	int rowIndex = jTableDebugs.getSelectedRow();
  			if(rowIndex>=0)
  			{
  			  String className = (String)jTableModelDebugs.getValueAt(rowIndex, 1);
  			  String fieldName = (String)jTableModelDebugs.getValueAt(rowIndex, 3);
  			  
  			  try 
      		{
  			  	Class c = Class.forName(className);
  			  	Field f = c.getField(fieldName);
  			  	boolean v = f.getBoolean(c);
  			  	Boolean newV = (Boolean)e.getItem();
  			  	// Writes only when the choice differs from the live field, then refresh re-syncs
  			  	// every row from the fields.
  			  	if(!newV.equals(new Boolean(v)))
  			  	{
  		  			f.setBoolean(c, newV.booleanValue());
  		  			refresh();
  			  	}
					}
      		catch (IllegalAccessException e1) {
						e1.printStackTrace();
					}
      		catch (IllegalArgumentException e1) {
						e1.printStackTrace();
					}
      		catch (SecurityException e1) {
						e1.printStackTrace();
					}
      		catch (NoSuchFieldException e1) {
						e1.printStackTrace();
					}
      		catch (ClassNotFoundException e1) {
						e1.printStackTrace();
					}
  			}
      }
      
      /**
       * Only the flag column can be edited, and setDatas lets refresh swap in a whole new set of
       * rows.
       */
      class DebugTableModel extends DefaultTableModel
      {
      	public DebugTableModel(Vector data, Vector names)
      	{
      		super(data, names);
      	}
      	public void setDatas(Vector data)
      	{
      		// Replaces the inherited row vector directly, so callers must fire a table change
      		// afterwards, as refresh does.
      		dataVector = data;
      	}
      	
      	public boolean isCellEditable(int row, int column)
      	{
        	if(column==4) return true;
        	else return false;
        }
      }
}
