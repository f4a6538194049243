/*
 * Cell editor base that never edits anything. When a cell starts editing, it shows the cell's own
 * renderer component, saves the cell's current value, and posts stopCellEditing to the Swing event
 * queue. When that runs, listeners are told editing has stopped, and getCellEditorValue hands back
 * the saved, unchanged value. A mouse event starts editing only at clickCountToStart clicks, two
 * by default; any other event always does.
 */
package support;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

public abstract class TableCellValueChooser extends AbstractCellEditor implements TableCellEditor{
    protected int clickCountToStart = 2;
    protected Component rendererComponent = null;
    protected Object editorValue;
   
    public int getClickCountToStart() {
        return clickCountToStart;
    }
    public void setClickCountToStart(int count) {
        clickCountToStart = count;
    }
   
    /* 实现TableCellEditor接口 */
    public Component getTableCellEditorComponent(JTable table, Object value,
           boolean isSelected,int row, int column) {
      Component rendererComp = table.getCellRenderer(row,column).
                 getTableCellRendererComponent(table,value,isSelected,false,row,column);
      rendererComponent = rendererComp;
       
      editorValue = table.getValueAt(row,column);
      // Deferred with invokeLater so that stopping runs after JTable has finished setting up this
      // edit.
      final TableCellValueChooser tcvc = this;
      SwingUtilities.invokeLater(
            new Runnable(){
          public void run(){
              tcvc.stopCellEditing();
          }
      }
      );
       
      return rendererComponent;
    }  
   
   
    /* 实现CellEditor接口 */
    public Object getCellEditorValue(){
      return editorValue;
    }
   
    public boolean isCellEditable(EventObject evt){
      if( evt instanceof MouseEvent){
          MouseEvent me=(MouseEvent)evt;  
          return (me.getClickCount() >= clickCountToStart);
      }else{
          return true;
      }
    }
   
    public boolean shouldSelectCell(EventObject evt){
      return true;
    }
   
    public boolean stopCellEditing(){
    	this.fireEditingStopped();
      return true;
    }
   
    public void cancelCellEditing(){
    	this.fireEditingCanceled();
    }   
}
