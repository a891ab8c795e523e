/*
 * Shows discovered Cling devices as rows, using each device's friendly name from its UPnP details
 * as the row text. Rows are inflated from one layout when needed and rebound when the list passes
 * back a recycled view.
 */
package cc.fenvatec.adapter.cms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cc.fenvatec.R;

import com.nesp.android.cling.entity.ClingDevice;

import org.fourthline.cling.model.meta.Device;

public class DeviceListAdapter extends ArrayAdapter<ClingDevice> {

    private LayoutInflater inflater;

    public DeviceListAdapter(Context context) {
        // Resource id 0 is passed because getView inflates rows itself and never relies on
        // ArrayAdapter's own inflation.
        super(context, 0);
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflating with a null parent means the layout params on the row's root are not
            // applied from the list; a recycled convertView skips this step and is rebound below.
            convertView = inflater.inflate(R.layout.devices_items, null);
        }

        ClingDevice device = getItem(position);
        if (device != null) {

            // Only entries that wrap a Cling device get their text set.
            if (device.getDevice() != null) {
                Device deviceDetails = device.getDevice();
                ImageView imageView = (ImageView) convertView.findViewById(R.id.listview_item_image);
                TextView textView1 = (TextView) convertView.findViewById(R.id.listview_item_line_one);
                textView1.setText(deviceDetails.getDetails().getFriendlyName());
            }
        }
        return convertView;
    }
}
