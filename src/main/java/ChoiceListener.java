/*
 * Hides a dialog when its button is pressed, storing that button's numeric action command in slot
 * 0 of a shared array.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;

public class ChoiceListener implements ActionListener {

	public ShapeFrame frame;

	public int[] selection;

	public JButton button;

	public JDialog dialog;

	public static Object foo;


	public ChoiceListener(ShapeFrame frame, int[] selection,
		JButton button, JDialog dialog) {

		this.frame = frame;
		this.selection = selection;
		this.button = button;
		this.dialog = dialog;

	}


	public void actionPerformed(ActionEvent event) {

		// A non-numeric action command throws NumberFormatException before the dialog is hidden.
		selection[0] = Integer.parseInt(button.getActionCommand());
		dialog.setVisible(false);

	}

}
