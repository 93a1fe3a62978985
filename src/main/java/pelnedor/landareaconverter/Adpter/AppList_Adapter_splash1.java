/*
 * Turns three parallel string lists of app links, icon URLs and names into a grid of clickable
 * tiles. Each tile shows a name and an icon loaded with Glide. Tapping a tile opens its link
 * through an ACTION_VIEW intent, with a toast when no installed app can handle it. The adapter
 * keeps the caller's list objects, so clearing and refilling them changes what later binds show.
 */
package pelnedor.landareaconverter.Adpter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import pelnedor.landareaconverter.R;

import java.util.ArrayList;

public class AppList_Adapter_splash1 extends RecyclerView.Adapter<AppList_Adapter_splash1.MyViewHolder>{


    ArrayList<String> dName =new ArrayList<>();
    ArrayList<String> dLink=new ArrayList<>();
    ArrayList<String> dIcon=new ArrayList<>();
    int width;
    private static LayoutInflater inflater = null;
    private Context context;
    SparseBooleanArray mSparseBooleanArray;

    /**
     * Arguments come in link, icon, name order, which differs from the field order; each field is
     * set to the caller's list object itself rather than a copy.
     */
    public AppList_Adapter_splash1(Context context, ArrayList<String> _listlink,ArrayList<String> _listicon,ArrayList<String> _listname){
        this.context = context;
        this.dLink= _listlink;
        this.dName=_listname;
        this.dIcon=_listicon;
        mSparseBooleanArray = new SparseBooleanArray(dLink.size());
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_appstore_splash, parent, false);
        return new AppList_Adapter_splash1.MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.txtname.setText(dName.get(position));
        // Selecting the label lets a TextView that uses marquee ellipsizing scroll its text; an
        // unselected one stays still.
        holder.txtname.setSelected(true);
        // Glide is tied to the adapter's context and shows the launcher icon while the icon URL
        // loads.
        Glide.with(context).load(dIcon.get(position)).placeholder(R.mipmap.ic_launcher).crossFade().into(holder.imgIcon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time picks the link; a holder rebound to another
                // row gets a new listener, so each tile opens its own row's link.
                Uri uri = Uri.parse(dLink.get(position));
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                try
                {
                    context.startActivity(intent);
                }
                catch (ActivityNotFoundException e)
                {
                    Toast.makeText(context,  "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }


            }
        });

        System.gc();
    }
    @Override
    public int getItemCount() {
        // The row count follows the link list alone, so if the name or icon list is shorter,
        // get(position) throws during bind.
        return dLink.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView txtname;
        public ImageView imgIcon;

        public int position = getAdapterPosition();


        public MyViewHolder(View view) {
            super(view);
            imgIcon =  view.findViewById(R.id.imglogo);
            txtname =  view.findViewById(R.id.txtname);

        }

    }
}
