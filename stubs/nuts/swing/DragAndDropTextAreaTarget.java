/*
 * Stand-in for the nuts library, which no registry serves: only what NetTool calls.
 */
package nuts.swing;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

import javax.swing.JTextArea;

/**
 * Inserts text dropped on an enabled text area where it is dropped.
 */
public class DragAndDropTextAreaTarget implements DropTargetListener {
	protected JTextArea textArea;

	public DragAndDropTextAreaTarget(JTextArea textArea) {
		this.textArea = textArea;
	}

	public void drop(DropTargetDropEvent event) {
		if (!textArea.isEnabled() || !event.isDataFlavorSupported( DataFlavor.stringFlavor )) {
			event.rejectDrop();
			return;
		}
		event.acceptDrop( DnDConstants.ACTION_COPY );
		try {
			String text = (String) event.getTransferable().getTransferData( DataFlavor.stringFlavor );
			textArea.insert( text, textArea.viewToModel( event.getLocation() ) );
			event.dropComplete( true );
		} catch (Exception e) {
			event.dropComplete( false );
		}
	}

	public void dragEnter(DropTargetDragEvent event) {
	}

	public void dragOver(DropTargetDragEvent event) {
	}

	public void dropActionChanged(DropTargetDragEvent event) {
	}

	public void dragExit(DropTargetEvent event) {
	}
}
