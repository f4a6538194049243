/*
 * Lets the user edit bit-mask cells of a table or a record detail pane through a popup of check
 * boxes or radio buttons, one per bit, and edit "time" table cells through a modal calendar
 * dialog. A double click reaches mouseClicked, which finds the cell's attribute, builds a
 * MaskEditBox inside a scroll pane, and places it on the root pane's glass pane below or above the
 * cell. A click on the glass pane reaches RemoveListener, which writes the selected bits back as a
 * DataUnit and takes the popup down through removePane. row, col, editorBox and the two editing
 * flags are set when the popup opens, and the commit reads them. addListenTo and removeListenTo
 * keep at most one table and one detail pane attached.
 */
package support;

import agency.message.base.DataUnit;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class MaskListener extends MouseAdapter {

	private static final boolean DEBUG = false;

	/**
	 * mouseClicked returns at once for clicks with fewer presses than this, so single clicks never
	 * open an editor.
	 */
	private int clickCountToStart = 2;
	/**
	 * Added to the glass pane by initialGlassPane, so any click on the glass pane outside the
	 * popup commits and closes the edit.
	 */
	private RemoveListener removeListener = new RemoveListener();
	/**
	 * One scroll pane is reused for every edit. Only its viewport view and bounds change per
	 * click.
	 */
	private JScrollPane editorPane = new JScrollPane();
	/**
	 * Glass pane of the root pane that last hosted the popup. It is fetched again when the clicked
	 * component's root pane now has a different glass pane.
	 */
	private JPanel glassPane;
	private CustomTable table;
	private RecordDetailPane rdPane;

	/**
	 * Cell being edited, -1 when none. The table branch stores view indices and the pane branch
	 * stores a model column, because each commit writes through a different target.
	 */
	private int row = -1;
	private int col = -1;
	private MaskEditBox editorBox;

	/**
	 * Tell RemoveListener whether to write to the table or to the pane's model. When both are
	 * false, glass-pane clicks do nothing. removePane clears both.
	 */
	private boolean tableIsEditing = false;
	private boolean paneIsEditing = false;

	public MaskListener() {
		editorPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		editorPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
	}

	/**
	 * @param aTable
	 */
	public MaskListener(CustomTable aTable) {
		// Chaining to this() sets the scroll-bar policies before any component is attached.
		this();
		addListenTo(aTable);
	}

	/**
	 * @param aTable
	 * @param aPane
	 */
	public MaskListener(CustomTable aTable, RecordDetailPane aPane) {
		this();
		addListenTo(aTable);
		addListenTo(aPane);
	}

	/**
	 * @param aPane
	 */
	public MaskListener(RecordDetailPane aPane) {
		this();
		addListenTo(aPane);
	}

	/**
	 * @param aTable
	 */
	public void removeListenTo(CustomTable aTable) {
		// Only the table currently attached is detached. Any other table passed in is left
		// untouched.
		if(aTable == null) return;

		if(aTable == this.table) {
			this.table.removeMouseListener(this);
			this.table = null;
		}
	}

	/**
	 * @param aPane
	 */
	public void removeListenTo(RecordDetailPane aPane) {
		if(aPane == null) return;

		if(aPane == this.rdPane) {
			// The listener sits on each attribute editor component, not on the pane itself, so
			// each one must be detached.
			for(Component jc : (Vector<Component>)aPane.getAttrEditors()) {
				jc.removeMouseListener(this);
			}

			this.rdPane = null;
		}
	}

	/**
	 * @param aTable
	 */
	public void addListenTo(CustomTable aTable) {
		// Passing the attached table again returns early, so the listener is never registered
		// twice. Null detaches the current table, and a new table first replaces the old one.
		if(aTable == this.table) return;

		if(aTable == null) {
			removeListenTo(this.table);
			return;
		}

		if(this.table != null) removeListenTo(this.table);

		this.table = aTable;
		aTable.addMouseListener(this);
	}

	/**
	 * @param aPane
	 */
	public void addListenTo(RecordDetailPane aPane) {
		if(aPane == rdPane) return;

		if(aPane == null) {
			removeListenTo(this.rdPane);
			return;
		}

		if(rdPane != null) removeListenTo(this.rdPane);
		this.rdPane = aPane;

		// Clicks on these editor components make them the event source, and the else branch of
		// mouseClicked traces them back to the pane.
		for(Component jc : (Vector<Component>)aPane.getAttrEditors()) {
			jc.addMouseListener(this);
		}
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */

	public void mouseClicked(MouseEvent e) {
		if(e.getClickCount() < clickCountToStart) return;

		Point p = e.getPoint();

		if(e.getSource() instanceof CustomTable) {
			col = table.columnAtPoint(p);
			row = table.rowAtPoint(p);

			// A click outside every row or column gives -1, and nothing opens.
			if(col < 0 || row < 0) return;

			// The model index selects the attribute and the stored value. The view column is kept
			// for getCellRect and the final setValueAt on the table.
			int realCol = table.convertColumnIndexToModel(col);
			CustomTableModel model = table.getAriginModel();
			Object attrib = model.getColumnIdentifier(realCol);

			// Only attributes that are masks or have type "time" go further.
			if(! (attrib instanceof DBAttribute)
					|| (!((DBAttribute)attrib).isMask() && !((DBAttribute)attrib).getTypeDescr().equals("time"))) {
				return;
			}

			if(attrib instanceof DBAttribute && ((DBAttribute)attrib).isMask()) {
				Object tmpVal = null;
				Integer value;

				try {
					// Any failure, such as a null cell or non-numeric text, falls back to 0, so
					// the popup opens with no bit set.
					value = new Integer(Integer.parseInt(model.getValueAt(row, realCol).toString()));
				} catch (Exception e1) {
					value = new Integer(0);
				}

				editorBox = this.new MaskEditBox((DBAttribute)attrib,
						value == null ? 0 : ((Integer)value).intValue(), model.isMaskEditable(row, realCol));

				editorPane.setViewportView(editorBox);

				// The glass pane is prepared on first use, or again when the table now lives under
				// another root pane.
				if(glassPane == null || table.getRootPane().getGlassPane() != glassPane) {
					initialGlassPane(table);
				}

				// The cell rectangle is converted to glass-pane coordinates, then reallocateRect
				// gives it eight cell heights below or above the cell.
				Rectangle cellRect = table.getCellRect(row, col, false);
				Rectangle ccb = SwingUtilities.convertRectangle(table, cellRect, glassPane);
				Rectangle maxClip = SwingUtilities.getLocalBounds(glassPane);

				ccb = reallocateRect(ccb, maxClip);

				// The popup is never narrower than the cell. For example, a preferred width of 120
				// on an 80-wide cell gives 140.
				ccb.width = Math.max(editorBox.getPreferredSize().width + 20, ccb.width);
				editorPane.setBounds(ccb);
				glassPane.add(editorPane);
				glassPane.setVisible(true);
				tableIsEditing = true;
			}

			if(attrib instanceof DBAttribute && ((DBAttribute)attrib).getTypeDescr().equals("time")) {
				// 判断是否能进行编辑
				if(!((DBAttribute)attrib).isEditable()) {
					System.out.println("---------" + ((DBAttribute)attrib).isEditable());
					return;
				}

				System.out.println("---------" + ((DBAttribute)attrib).isEditable());
				// The modal dialog is owned by the enclosing JFrame, and its top-left corner sits
				// at the screen centre. pack() later resizes it to its preferred size, replacing
				// the 200x200.
				final CalenderDialog cd = new CalenderDialog((JFrame)SwingUtilities.getAncestorOfClass(JFrame.class, table),
						"", true);
				cd.setSize(200, 200);
				cd.setLocation(Toolkit.getDefaultToolkit().getScreenSize().width / 2, Toolkit.getDefaultToolkit()
						.getScreenSize().height / 2);
				cd.buttonOK.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e1) {
						int year = cd.calendarPane.getYear();
						// GregorianCalendar takes a 0-based month, so the value read here is
						// lowered by one.
						int month = cd.calendarPane.getMonth() - 1;
						int date = cd.calendarPane.getDate();

						int hour = cd.calendarPane.getHour();
						int min = cd.calendarPane.getMin();
						int sec = cd.calendarPane.getSec();

						GregorianCalendar gc = new GregorianCalendar(year, month, date, hour, min, sec);
						table.setValueAt(gc.getTime(), row, col);
						cd.dispose();
					}
				});
				cd.buttonCancle.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						cd.dispose();
					}
				});
				cd.pack();
				cd.show();
			}
		} else {
			// The source is cast to JComponent and must sit inside a RecordDetailPane, or the
			// click is ignored.
			if(SwingUtilities.getAncestorOfClass(RecordDetailPane.class, (JComponent)e.getSource()) != null) {
				JComponent source = (JComponent)e.getSource();
				Object tattrib = rdPane.getAttrib(source);

				if(!(tattrib instanceof DBAttribute) || !((DBAttribute)tattrib).isMask()) {
					return;
				}

				CustomTableModel model = rdPane.getTableModel();
				// A negative current row means the pane shows no record, so there is nothing to
				// edit.
				row = rdPane.getCurrentRow();

				if(row < 0) {
					return;
				}

				// The column here is a model index, matching the commit, which writes through the
				// pane's model.
				col = model.getColumnIndex((DBAttribute)tattrib);

				// Here the value is read from the cell's DataUnit, unlike the table branch, which
				// parses text.
				int value = (int)((DataUnit)model.getValueAt(row, col)).getLongData();

				editorBox = this.new MaskEditBox((DBAttribute)tattrib, value,
						model.isMaskEditable(row, col));
				editorPane.setViewportView(editorBox);

				if(glassPane == null || rdPane.getRootPane().getGlassPane() != glassPane) {
					initialGlassPane(this.rdPane);
				}

				// The editor component's own bounds act as the cell. Unlike the table branch, the
				// width is not widened.
				Rectangle cellRect = SwingUtilities.getLocalBounds(source);
				Rectangle ccb = SwingUtilities.convertRectangle(source, cellRect, glassPane);
				Rectangle maxClip = SwingUtilities.getLocalBounds(glassPane);

				ccb = reallocateRect(ccb, maxClip);

				editorPane.setBounds(ccb);
				glassPane.add(editorPane);
				glassPane.setVisible(true);
				paneIsEditing = true;
			}
		}
	}

	private void removePane() {
		row = -1;
		col = -1;
		editorBox = null;
		editorPane.setViewportView(null);
		glassPane.remove(editorPane);
		glassPane.setVisible(false);
		tableIsEditing = false;
		paneIsEditing = false;
	}

	/**
	 * @param comp
	 */
	private void initialGlassPane(JComponent comp) {
		glassPane = (JPanel)comp.getRootPane().getGlassPane();
		glassPane.setName(comp.getRootPane().getName() + ".glassPane");
		glassPane.setOpaque(false);
		glassPane.setVisible(false);
		glassPane.setLayout(null);
		glassPane.addMouseListener(removeListener);
	}

	/**
	 * @param r  需要重新划分的区域
	 * @param clip  最大可能区域
	 */
	private Rectangle reallocateRect(Rectangle r, Rectangle clip) {
		double y = r.getY();
		double h = r.getHeight();

		// The popup fits below when the cell plus eight more heights fits the clip. With y=100,
		// h=20 and a clip height of 400, 280 fits, giving y=120, height=160. With y=350, the popup
		// goes above at y=190 instead. With y=100 and a clip height of 200, neither fits, so it
		// goes below with height 200-100-20=80.
		if((y + h * 9) <= clip.getHeight()) {
			return new Rectangle(r.x, (int)(y + h), r.width, (int)(h * 8));
		} else if((y - h * 8) >= 0) {
			return new Rectangle(r.x, (int)(y - h * 8), r.width, (int)(h * 8));
		} else {
			return new Rectangle(r.x, (int)(y + h), r.width, (int)(clip.height - y - h));
		}
	}

	class RemoveListener extends MouseAdapter {
		public RemoveListener() {
		}

		public void mouseClicked(MouseEvent e) {
			if(tableIsEditing) {
				// The current cell must hold a DataUnit, because asCell casts it to reuse its data
				// type. Any click on the glass pane while editing commits; there is no cancel
				// path.
				table.setValueAt(asCell(table.getValueAt(row, col)), row, col);
				removePane();
			} else if(paneIsEditing) {
				rdPane.getTableModel().setValueAt(asCell(rdPane.getTableModel().getValueAt(row, col)), row, col);
				removePane();
			}
		}
	}

	/** The edited mask as a DataUnit of the type of the cell it replaces */
	private DataUnit asCell(Object cell) {
		// The bits come from the live editor, so this must run before removePane clears editorBox.
		return new DataUnit(((DataUnit)cell).getDataType(), editorBox.getEditValue().longValue());
	}

	/**
	 * Button i stands for bit i, from top to bottom. The box's height is one font-height row per
	 * bit.
	 */
	class MaskEditBox extends JPanel implements Scrollable {
		private DBAttribute dbAttribute;
		private JToggleButton[] toogleBtns;
		private boolean editable;
		private int bitCount;
		private int minViewWidth = 0;
		private int fixedCellHeight = 15;

		/**
		 * @param dbAttrib
		 * @param value
		 * @param editable
		 */
		public MaskEditBox(DBAttribute dbAttrib, int value, boolean editable) {
			setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
			fixedCellHeight = this.getFontMetrics(this.getFont()).getHeight();
			this.dbAttribute = dbAttrib;
			this.editable = editable;

			Hashtable descriptions = this.dbAttribute.getMasks();
			int byteCount = this.dbAttribute.getLength();
			String maskType = this.dbAttribute.getTypeDescr();
			System.out.println("-----------------------byteCount " + byteCount);
			// The attribute's length is in bytes, 1 to 4, giving 8 to 32 buttons, so the mask fits
			// in an int.
			if(byteCount < 1 || byteCount > 4)
				throw new IllegalArgumentException("be sure 0 < byteCount <= 4 !!");

			this.bitCount = byteCount * 8;
			toogleBtns = new JToggleButton[bitCount];
			String[] showInfo = new String[bitCount];

			// Exclusive masks use radio buttons in one ButtonGroup. A ButtonGroup keeps only the
			// first selected button added, so a value of 6 (bits 1 and 2) opens with only bit 1
			// shown selected.
			if(maskType.equals("exclusivemask")) {
				ButtonGroup bg = new ButtonGroup();

				for(int i = 0; i < bitCount; i++) {
					Object descObj = null;
					// Descriptions are looked up by Long keys, so Integer keys in the table would
					// not match.
					descObj = (descriptions == null ? null : descriptions.get(new Long(i + 1)));
					// Descriptions are keyed by the 1-based bit position, as MenuTool.maskTrue
					// reads them. Missing entries show a placeholder label.
					showInfo[i] = "  " + (descObj == null ? "空" : descObj);

					// A button starts selected when its bit is set. For example, a value of 5
					// selects buttons 0 and 2.
					toogleBtns[i] = new JRadioButton(showInfo[i], ((value & (1 << i)) == (1 << i)));
					bg.add(toogleBtns[i]);

					int currentBtnWidth = toogleBtns[i].getPreferredSize().width;
					minViewWidth = (currentBtnWidth > minViewWidth) ? currentBtnWidth : minViewWidth;
					// Disabled buttons still have their state written back on commit, unchanged.
					toogleBtns[i].setEnabled(this.editable);

					this.add(toogleBtns[i]);
				}
			} else {
				for(int i = 0; i < bitCount; i++) {
					Object descObj = null;
					descObj = (descriptions == null ? null : descriptions.get(new Long(i + 1)));
					showInfo[i] = "  " + (descObj == null ? "空" : descObj);

					toogleBtns[i] = new JCheckBox(showInfo[i], ((value & (1 << i)) == (1 << i)));

					int currentBtnWidth = toogleBtns[i].getPreferredSize().width;
					minViewWidth = (currentBtnWidth > minViewWidth) ? currentBtnWidth : minViewWidth;
					toogleBtns[i].setEnabled(this.editable);

					this.add(toogleBtns[i]);
				}
			}

			// Every button gets the widest width and one row height, so the column is even and the
			// box's preferred size is width × rows.
			for(int i = 0; i < bitCount; i++) {
				toogleBtns[i].setPreferredSize(new Dimension(minViewWidth, fixedCellHeight));
			}

			setMinimumSize(new Dimension(minViewWidth, fixedCellHeight * bitCount));
			setPreferredSize(new Dimension(minViewWidth, fixedCellHeight * bitCount));
		}

		public DBAttribute getDBAttribute() {return dbAttribute;}

		/**
		 * 前提是mask于 toggleButtons.size一致
		 * @param val
		 */
		public void setEditValue(Object val) {
			int mask;
			mask = (val == null ? 0 : ((Integer)val).intValue());

			// Values of 2^n or more are rejected. With 8 buttons, 256 throws and 255 selects all
			// of them.
			if(mask >= Math.pow(2, toogleBtns.length)) {
				throw new IllegalArgumentException("be sure mask <= 2 raised to the power of bitCounts!!");
			}

			for(int i = 0; i < toogleBtns.length; i++) {
				toogleBtns[i].setSelected(((mask & (1 << i)) == (1 << i)));
			}
		}

		/**
		 * @return: 当前掩码值
		 */
		public Integer getEditValue() {
			int mask = 0;

			for(int i = 0; i < toogleBtns.length; i++) {
				// The mask is rebuilt from button states. For example, buttons 0 and 3 selected
				// give 9.
				mask |= ((toogleBtns[i].isSelected() ? 1 : 0) << i);
			}

			return new Integer(mask);
		}

		/* (non-Javadoc)
		 * @see javax.swing.Scrollable#getPreferredScrollableViewportSize()
		 */
		public Dimension getPreferredScrollableViewportSize() {
			return new Dimension(500, fixedCellHeight * bitCount);
		}

		/* (non-Javadoc)
		 * @see javax.swing.Scrollable#getScrollableTracksViewportWidth()
		 */
		public boolean getScrollableTracksViewportWidth() {
			// Neither dimension tracks the viewport, so the always-shown scroll bars can scroll a
			// box larger than the popup.
			return false;
		}

		/* (non-Javadoc)
		 * @see javax.swing.Scrollable#getScrollableTracksViewportHeight()
		 */
		public boolean getScrollableTracksViewportHeight() {
			return false;
		}

		/* (non-Javadoc)
		 * @see javax.swing.Scrollable#getScrollableBlockIncrement(java.awt.Rectangle, int, int)
		 */
		public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
			checkScrollableParameters(visibleRect, orientation);

			// A block scroll moves by one full visible extent in the given direction.
			return (orientation == SwingConstants.VERTICAL) ? visibleRect.height : visibleRect.width;
		}

		/* (non-Javadoc)
		 * @see javax.swing.Scrollable#getScrollableUnitIncrement(java.awt.Rectangle, int, int)
		 */
		public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
			checkScrollableParameters(visibleRect, orientation);

			if(orientation == SwingConstants.HORIZONTAL) {
				Font font = getFont();

				// Horizontal steps use the font size, or 1 without a font. Vertical steps move by
				// exactly one button row.
				return (font != null) ? font.getSize() : 1;
			} else {
				return fixedCellHeight;
			}
		}

		/**
		 * Rejects a null rectangle or any orientation other than VERTICAL and HORIZONTAL before
		 * either increment is computed.
		 */
		private void checkScrollableParameters(Rectangle visibleRect, int orientation) {
			if(visibleRect == null) {
				throw new IllegalArgumentException("visibleRect must be non-null");
			}

			switch(orientation) {
				case SwingConstants.VERTICAL:
				case SwingConstants.HORIZONTAL:
					break;

				default:
					throw new IllegalArgumentException("orientation must be one of: VERTICAL, HORIZONTAL");
			}
		}
	}
}
