/*
 * Handles the actions of one CustomTextView, reaching the activity through the
 * AddTextClickListener that created it. Delete drops the view from historyList and from the editor
 * frame, and select moves edit mode to the chosen view.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

class TextEditListener implements TextOperationListener {
    final AddTextClickListener owner;
    private final CustomTextView textView;

    TextEditListener(AddTextClickListener owner, CustomTextView view) {
        this.owner = owner;
        this.textView = view;
    }

    @Override
    public void onDelete() {
        owner.activity.historyList.remove(textView);
        owner.activity.editorFrame.removeView(textView);
    }

    @Override
    public void onSelect(CustomTextView selectedView) {
        // Assumes a current text view already exists; the old one leaves edit mode before the
        // selected one enters it.
        FinalActivity.currentTextView.setInEdit(false);
        FinalActivity.currentTextView = selectedView;
        FinalActivity.currentTextView.setInEdit(true);
    }

    @Override
    public void onBringToFront(CustomTextView view) {
        // Moves the view to the end of historyList and does nothing if it is already last; the
        // view must be in the list, since indexOf gives -1 otherwise.
        int currentIndex = owner.activity.historyList.indexOf(view);
        if (currentIndex != owner.activity.historyList.size() - 1) {
            CustomTextView temp = owner.activity.historyList.remove(currentIndex);
            owner.activity.historyList.add(owner.activity.historyList.size(), temp);
        }
    }
}
