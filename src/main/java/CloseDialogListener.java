/*
 * Hides the given dialog when an action fires, recording no choice.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

public class CloseDialogListener implements ActionListener {

	public ShapeFrame frame;

	public JDialog dialog;

	public static Object foo;


	public CloseDialogListener(ShapeFrame frame, JDialog dialog) {

		this.frame = frame;
		this.dialog = dialog;

	}


	public void actionPerformed(ActionEvent event) {
		// The dialog is only hidden, not disposed, so it can be shown again.
		dialog.setVisible(false);
	}

}
