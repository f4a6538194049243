package support;

import agency.MidLayerAccessException;

import java.util.Vector;

/**
	<p>RTDBTableModel is based on CustomTableModel, but overrides a number of methods
	   and introduces new ones, to suit the characteristics of RTDB tables.  The last
	   column of each row holds the record's logical number, which is maintained
	   automatically when rows are added or inserted.
	</p>
*/
public class RTDBTableModel extends CustomTableModel {

	protected int serialColumn = -1;

	private DataClient dataClient = DataClient.getDataClient();

	public RTDBTableModel() {
		super();
	}

	public RTDBTableModel(Vector names, Vector attributes) {
		super(names, attributes);
	}

	/**
		<p>Standard method for adding a new row to the display.  The new row gets the
		   next logical number.
		</p>
	*/
	public void addRow(Vector row) {
		// The row is ignored unless the model is both savable and editable; inserting, removing
		// and resizing use the same guard.
		if (isSavable() && isEditable()) {
			super.addRow(row);
			// The new last row gets the previous row's number plus one, or 0 if it is the only
			// row.
			setNewLogicNumber(getRowCount() - 1);
		}
	}

	/**
		Inserts the vector at the specified row position.
	*/
	public void insertRow(int rowIdx, Vector data) {
		if (isSavable() && isEditable()) {
			super.insertRow(rowIdx, data);
			// shift the logical numbers of the following rows
			updateLogicNumber(rowIdx + 1, getRowCount() - 1, 1);
			// The shift must run first, because a row that is not last takes the following row's
			// number minus one. Example: with numbers 0,1,2 and an insert at 1, the later rows
			// become 2,3 and the new row gets 1.
			setNewLogicNumber(rowIdx);
		}
	}

	public void moveRow(int startIdx, int endIdx, int toIdx) {
	}

	/**
		Removes the specified row from the table.  Just because a row has been removed
		from the table does NOT mean the row is deleted from the database, just from
		the display; save() does that.
	*/
	public void removeRow(int rowToRemove) {
		if (isSavable() && isEditable()) {
			// The remaining rows keep their logical numbers, and nothing is renumbered.
			super.removeRow(rowToRemove);
		}
	}

	public void setNumRows(int Num) {
		if (isSavable() && isEditable()) {
			int prevRow = getRowCount();
			super.setNumRows(Num);
			for (int i=prevRow; i < Num; i++){
		        	setValueAt(new Integer(i == 0 ? 0 : ((Integer)getValueAt(i-1, getColumnCount()-1)).intValue() + 1), i, getColumnCount() - 1);
			}
		}
	}


	/**
		<p>Signals that a particular column of a particular row has had its value changed.
		   Changes to the last column (the logical number) are not tracked.
		</p>
	*/
	protected void recordUpdated(int rowNum, int colNum) {
		// Only columns 0 through the second-to-last are tracked, so negative indexes and the
		// logical-number column are ignored.
		if (colNum >= 0 && colNum < getColumnCount() - 1) {
			super.recordUpdated(rowNum, colNum);
		}
	}

	/**
		<p>Save method is used to "persist" any changes made to the displayed table:
		   deleted records are removed, changed records are updated and inserted records
		   are inserted.  Return successful/unsuccessful.
		</p>
	*/
	public boolean save(DataClient dataServer, String systemName, String bobName) {
		boolean successful = true;
		int recNum;
		Object[] change = null;

		// 1) removals: process delete records in order of descending
		//    row number (sorted)
		Object[] deletesArray = deletedRecords.toArray();
		RecordSorter sorter = new RecordSorter();
		sorter.qsort(deletesArray);
		for (int idx = deletesArray.length - 1; idx >= 0; idx--) {
			change = (Object[])((Object[])deletesArray[idx]);
			try {
				// A failed removal is printed and makes the result false, and the remaining
				// removals still run.
				DataClient.RTDBRemove(systemName, bobName, ((Integer)(change[0])).intValue(), 1);
			} catch (MidLayerAccessException mlae) {
				mlae.printStackTrace();
				successful = false;
			}
		}


		// 2) changes and insertions
		Vector rtdbRecord = new Vector();
		// changeRecords is indexed like dataVector, so the two must stay in step. Status 0 means
		// unchanged, 1 updated and 2 inserted.
		for (recNum = 0; recNum < changeRecords.size(); recNum++) {
			change = (Object[])((Object[])changeRecords.elementAt(recNum));
			if (((Integer)change[1]).intValue() == 1) {
					try {
						// The row is cloned so that stripping the trailing logical number leaves
						// the displayed row intact. That number is sent as the record id and the
						// rest as field values.
						Vector tempVector = (Vector)((Vector)dataVector.elementAt(recNum)).clone();
						int idWithoutID = ((Integer)(tempVector.lastElement())).intValue();
						tempVector.removeElementAt(tempVector.size()-1);

						DataClient.RTDBUpdate(systemName, bobName, idWithoutID, tempVector);

				} catch (MidLayerAccessException mlae) {
					mlae.printStackTrace();
					successful = false;
				}
			} else if (((Integer)change[1]).intValue() == 2) {

				// work on a copy of the row
			        Vector vec = new Vector(((Vector)dataVector.elementAt(recNum)));
			        int id = (Integer) vec.lastElement();
			        vec.removeElementAt(vec.size()-1);

				try {
					DataClient.RTDBInsertRow(systemName, bobName, id, vec );
				} catch (MidLayerAccessException mlae) {
					mlae.printStackTrace();
					successful = false;
			        }
			
			}
		}

		// Tracking is reset even when a call failed, so a later save does not retry failed
		// changes.
		createEditRecords();

		return successful;
	}

	/*
		Resets the change, delete and copy records; every row starts unchanged.
	*/
	protected void createEditRecords() {
		changeRecords = new Vector();
		deletedRecords = new Vector();
		copiedRows = new Vector();

		for (int rowNum = 0; rowNum < getRowCount(); rowNum++) {
        		// Each change record is {logical number, status}, with status 0 for unchanged.
        		Object[] changeRecord =
				{getValueAt(rowNum, getColumnCount() - 1), new Integer(0)};
        		changeRecords.addElement(changeRecord);
		}
		dirty = false;
	}

	/*
		Creates the change record of an inserted row.
	*/
	protected Object[] createNewChangeRecord() {
		// An inserted row has no record number yet, hence -1, and its status is 2.
		return new Object[] {new Integer(-1), new Integer(2)};
	}

	/**
	    Inner class used for sorting delete records
	*/
	private class RecordSorter
			extends support.Sorter
	{
		public RecordSorter() {
			super();
		}


		protected int compare(Object record1, Object record2) {
			if (record1 instanceof Object[] && record2 instanceof Object[]) {
				Object[] r1 = (Object[])((Object[])record1);
				Object[] r2 = (Object[])((Object[])record2);
				// Delete records are ordered by their first element only.
				return super.compare(r1[0], r2[0]);
			} else {
				return super.compare(record1, record2);
			}

		}
	}

	//set Automatic Logical Number
	private void setNewLogicNumber(int row)
	{
		if (row<0 || row >= getRowCount()) {
			throw new IllegalArgumentException("row out of bounds");
		}
		// The last row continues from the row above. Any other row takes one less than the row
		// below, which must already hold an Integer.
		if(row == getRowCount()-1) {
			if(row == 0) {
				setValueAt(new Integer(0), row, getColumnCount() - 1);
		    } else {
				int l = ((Integer)getValueAt(row-1, getColumnCount()-1)).intValue();
				setValueAt(new Integer(l+1), row, getColumnCount() - 1);
		    }
		} else {
			int l = ((Integer)getValueAt(row+1, getColumnCount()-1)).intValue();
			setValueAt(new Integer(l-1), row, getColumnCount() - 1);
	    }
	}

    	//shift the Automatic Logical Numbers of a row range by step
    	private void updateLogicNumber(int fromRow, int endRow, int step)
    	{
		// This shifts rows fromRow through endRow inclusive; a step of 0 changes nothing.
		if(step<0){
		    int l=0;
		    for (int m=fromRow; m<=endRow; m++) {
		        l = ((Integer)getValueAt(m, getColumnCount()-1)).intValue();
		        setValueAt(new Integer(l+step), m, getColumnCount() - 1);
		    }
		} else if (step>0) {
		    int l=0;
		    for (int m=endRow; m>=fromRow; m--) {
		        l = ((Integer)getValueAt(m, getColumnCount()-1)).intValue();
		        setValueAt(new Integer(l+step), m, getColumnCount() - 1);
		    }
		}
    	}

}
