/*
 * On a click on a name row, opens a dialog that shows the row's name and asks for a mobile number.
 * OK accepts only a valid number; it then stores the name in LandActivity.recordNumber, closes the
 * dialog, and passes the row index and the number to the adapter's context through
 * OnNameSelectedListener. Cancel only closes the dialog. The dialog ignores back presses and
 * outside touches, so only its buttons can close it.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.LandActivity;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import unnamed.ToastUtil;

public class NameDialogClickListener implements View.OnClickListener {

        public final nameFragment.NameAdapter owner;
        public final String name;
        public final int index;

        public NameDialogClickListener(nameFragment.NameAdapter owner, String name, int index) {
            this.owner = owner;
            this.name = name;
            this.index = index;
        }

        @Override
        public final void onClick(View v) {
            Dialog dialog = new Dialog(owner.context);
            // It must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_update);
            Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
            Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
            EditText edt_mobile = (EditText) dialog.findViewById(R.id.edt_mobile);
            TextView label = (TextView) dialog.findViewById(R.id.label);
            TextView name1 = (TextView) dialog.findViewById(R.id.name);
            // The label wording depends on whether LandActivity.searchField equals "khata" (case
            // ignored); any other value gets the second label.
            if (LandActivity.searchField.equalsIgnoreCase("khata")) {
                label.setText("नंबर :");
            } else {
                label.setText("नाव :");
            }
            name1.setText(name);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitle("तुमचा मोबाईल नंबर टाका");
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The text is not trimmed. "9876543210" passes. "0987654321" fails on its
                    // first digit, "98765 4321" fails the digits-only pattern, and "12345" fails
                    // the length check.
                    if (edt_mobile.getText().toString().length() == 10 && edt_mobile.getText().toString().charAt(0) != '0' && edt_mobile.getText().toString().matches("[0-9]+")) {
                        // The record is stored and the dialog dismissed before the callback, so
                        // the receiver sees the new recordNumber.
                        LandActivity.recordNumber = name;
                        dialog.dismiss();
                        nameFragment fragment = owner.fragment;
                        // The context must implement OnNameSelectedListener, or this cast throws
                        // ClassCastException.
                        fragment.listener = (com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.nameFragment.OnNameSelectedListener) owner.context;
                        fragment.listener.onNameSelected(index, edt_mobile.getText().toString());
                    } else {
                        // The dialog stays open, so the user can correct the number.
                        ToastUtil.show(owner.context, "कृपया वैध मोबाइल नंबर टाईप करा...");
                    }
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            // Applied to the window after show().
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }
