/*
 * Polls the card once a second on its own thread and puts the user name it reads into a text field
 * or a combo box, whichever newInstance was given. stopThread clears the flag so the loop ends
 * after the current read and sleep.
 */
package support;

import javax.swing.JComboBox;
import javax.swing.JTextField;

public class ICReadThread extends Thread {

    private static final long sleepTime = 1000;
    private JTextField userNameTextField = null;
    private JComboBox userNameBox = null;
    /**
     * Checked at the top of each pass of the run loop.
     */
    private boolean isRun = true;

    private ICReadThread(JTextField userNameTextField) {
	this.userNameTextField = userNameTextField;
    }

    private ICReadThread(JComboBox userNameBox) {
	this.userNameBox = userNameBox;
    }

    public void stopThread() {
	isRun = false;
    }

    public void startThread() {
	isRun = true;
	// Thread.start may run only once per object, so calling startThread again after stopThread
	// throws IllegalThreadStateException.
	this.start();
    }

    private void action(String userName) {
	// Null or blank names and a name already shown are skipped, so the field is rewritten only
	// when the card holds a different user.
	if(userNameTextField != null 
	   && userName != null 
	   && !userName.trim().equals("")
	   && !userNameTextField.getText().trim().equals(userName)) {
	    userNameTextField.setText(userName);	    
	}

	if(userNameBox != null 
	   && userName != null 
	   && !userName.trim().equals("")
	   && (userNameBox.getSelectedItem() == null
	       || !userNameBox.getSelectedItem().toString().equals(userName))) {
	    // For a non-editable combo box, a name not among its items leaves the selection unchanged.
	    userNameBox.setSelectedItem(userName);
	} 	
    }

    public void run() { 
	while(isRun == true) {
	    try {
		this.action(ICCardInterface.readICcardUserName());
		sleep(sleepTime);
	    }catch(Exception e) {
		e.printStackTrace();
	    }
	} 
    }

    public static ICReadThread newInstance(JTextField userNameTextField) {
	return new ICReadThread(userNameTextField);
    }

    public static ICReadThread newInstance(JComboBox userNameBox) {
	return new ICReadThread(userNameBox);
    }
}
