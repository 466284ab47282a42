package com.fenmetia.onlinept.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenmetia.onlinept.R;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * Bottom menu with edit, delete and cancel.
 */
public class EditCoachGroupDialog extends BaseBottomDialog implements View.OnClickListener {

    private boolean isEmpty = false;

    /**
     * The framework re-creates the menu with this one after a rotation or a process restore;
     * isEmpty comes back from the arguments.
     */
    public EditCoachGroupDialog() {
    }

    public EditCoachGroupDialog(boolean isEmpty) {
        Bundle args = new Bundle();
        args.putBoolean("bundle_is_empty", isEmpty);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEmpty = getArguments().getBoolean("bundle_is_empty");
        setStyle(BaseBottomDialog.STYLE_NO_TITLE, R.style.BottomAppDialog);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_edit_coach_group;
    }

    @Override
    public void bindView(View v) {
        TextView tvEdit = v.findViewById(R.id.tv_edit);
        TextView tvDelete = v.findViewById(R.id.tv_delete);
        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        // Delete is shown only when isEmpty is true and is hidden otherwise.
        if (!isEmpty) tvDelete.setVisibility(View.GONE);
        tvEdit.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onEditClick();
        void onDeleteClick();
    }

    @Override
    public void onClick(View view) {
        // Edit and delete act only through setOnItemClick, which a menu re-created after a
        // rotation has lost, and neither of them closes the menu. Only cancel dismisses here.
        switch (view.getId()){
            case R.id.tv_edit:
                if (onItemClick != null) onItemClick.onEditClick();
                break;
            case R.id.tv_delete:
                if (onItemClick != null) onItemClick.onDeleteClick();
                break;
            default:
                dismiss();
                break;
        }
    }

}
