/*
 * Lists stored game records from a local SQLite table, lowest score first, each with a per-bug
 * icon and a rank. onCreate lays out the list and an overlay and makes sure the table exists. It
 * then resets the shared item list and calls select. select first rewrites the rank column of each
 * shown row from its sorted position, then reads the rows again into MyItem objects for a
 * BaseAdapter. The score lives in the _id column, so every sort and every rank update keys on it.
 * The database is opened lazily by whichever method needs it first.
 */
package kr.co.valberen.game.catchcatch.ADs;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class HighScoreActivity extends Activity 
{
	
	/** 데이터베이스 Name */
	private static final String DATABASE_NAME = "sample.db";
	/** 테이블 Name */
	public static final String TABLE_NAME = "CatchCatch";
	/** COLUMN KEY_ID */
	private static final String COLUMN_KEY_ID = "_id";
	/** COLUMN KEY_NAME */
	private static final String COLUMN_NAME = "name";
	/** COLUMN_NUMBER */
	private static final String COLUMN_NUMBER = "rownum";
	/** COLUMN_TYPE */
	private static final String COLUMN_TYPE = "type";
	
	DatabaseHelper mDbHelper;
	Context mContext;
	/**
	 * Each method checks this for null and opens the same private file on first need.
	 */
	private SQLiteDatabase mDatabase;
	
	private ListView m_listIndex;

	private LayoutInflater controlInflater = null;
	View viewControl;
	
	/**
	 * Static, so every instance of this activity shares it; onCreate replaces it with a new list
	 * before select appends to it.
	 */
	private static ArrayList<MyItem> arItem;
	private static int icon;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.score);
		
		//////////////////////////////////////////광고////////////////////////////////////////////////////////////////
		controlInflater = LayoutInflater.from(getBaseContext());
		viewControl = controlInflater.inflate(R.layout.ads_google2, null);
		ViewGroup.LayoutParams layoutParamsControl = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		this.addContentView(viewControl, layoutParamsControl);
		//////////////////////////////////////////광고////////////////////////////////////////////////////////////////

		m_listIndex = (ListView) findViewById(R.id.listView1);
		
		m_listIndex.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
		    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) 
		    {
		    }
		});

		// Must run before select, whose queries throw if the table does not exist yet.
		createDB();
		
		// ArrayList 만들기
		arItem = new ArrayList<MyItem>();
	    
	    controlInflater = LayoutInflater.from(getBaseContext());
		viewControl = controlInflater.inflate(R.layout.edit_text, null);
		
		select();
	}
	
	/**
	 * Database Table INSERT
	 */
	private long insert(String name, float score, int type, int rownum) 
	{
		if ( mDatabase == null ) 
		{
			mDatabase = openOrCreateDatabase(DATABASE_NAME, MODE_PRIVATE, null);
		}
		ContentValues Cv = new ContentValues();
		Cv.put(COLUMN_NAME, name);
		
		String scoreText = Float.toString(score);
		// The score is stored as text in the _id column, so 12.5f becomes "12.5". That column's
		// integer affinity makes SQLite store the value as a number, so sorting by _id orders by
		// score numerically.
		Cv.put(COLUMN_KEY_ID, scoreText);
		
		Cv.put(COLUMN_TYPE, type);
		Cv.put(COLUMN_NUMBER, rownum);
		return mDatabase.insert(TABLE_NAME, null, Cv);
	}

	private void createDB() 
	{
		if ( mDatabase == null ) 
		{
			mDatabase = openOrCreateDatabase(DATABASE_NAME, MODE_PRIVATE, null);
		}
 
		// Only _id has a declared type; name, type and rownum keep values as given. IF NOT EXISTS
		// lets this run on every onCreate without touching existing rows.
		String sql = "Create Table IF NOT EXISTS " + TABLE_NAME +
				" (" + COLUMN_KEY_ID + " integer, " + COLUMN_NAME + ", " + COLUMN_TYPE + ", " + COLUMN_NUMBER + ")";
		mDatabase.execSQL( sql );
	}
	
	private void setAdaptor()
	{
		////////////////////////////////////////////setAdapter()///////////////////////////////////////////////////////////////////////////////////////
		if ( mDatabase == null ) 
		{
			mDatabase = openOrCreateDatabase(DATABASE_NAME, MODE_PRIVATE, null);
		}
		String[] cursor_columns = new String[] { COLUMN_KEY_ID, COLUMN_NAME };
		// Takes the ten rows with the lowest _id. The query includes _id, which CursorAdapter
		// requires, and binds name and _id to the name and score views.
		Cursor cursor = mDatabase.query(TABLE_NAME, cursor_columns, null, null, null, null,
				 COLUMN_KEY_ID + " asc", "10"); // 오름차순으로 출력
		
		// setAdapter()
		CursorAdapter adaptor = 
			new SimpleCursorAdapter(this,
					R.layout.item, 
					cursor, 
					new String[] { COLUMN_NAME, COLUMN_KEY_ID }, 
					new int[] { R.id.name, R.id.score } );
		int a = adaptor.getCount();
		Log.e("dsfdsgdfgfdgfdag", "a = "+a);
		m_listIndex.setAdapter( adaptor );
		
		cursor.close();
		////////////////////////////////////////////setAdapter()///////////////////////////////////////////////////////////////////////////////////////
	}

	public void select() 
	{
		if ( mDatabase == null ) 
		{
			mDatabase = openOrCreateDatabase(DATABASE_NAME, MODE_PRIVATE, null);
		}
		String[] cursor_columns = new String[] { COLUMN_KEY_ID, COLUMN_NAME, COLUMN_TYPE, COLUMN_NUMBER };
		
		Cursor c = mDatabase.query(TABLE_NAME, cursor_columns, null, null, null, null,
				 COLUMN_KEY_ID + " asc", "15"); // 오름차순으로 출력

		String row = "|| ";
		for(int i = 0 ; i < c.getColumnCount() ; i++){
		    row += c.getColumnName(i) + " || ";
		}
		Log.e("select()---", "COLUMNS "+row);
		
		// 순위 번호 갱신
		c.moveToFirst();
		// The first pass walks up to fifteen rows in score order and writes each one's 1-based
		// position into rownum; rows past the fifteenth keep their old rank.
		while (!c.isAfterLast())
		{
		    row = "|| ";
		    for(int i = 0 ; i < c.getColumnCount() ; i++){
		        row += c.getString(i) + " || ";
		    }
		    
		    String aNumber = Integer.toString(c.getPosition()+1);
		    ContentValues updateValues = new ContentValues();
		    updateValues.put(COLUMN_NUMBER, aNumber);
		    // Rows are matched on _id with LIKE, so equal scores all get the rank of the last one;
		    // two rows at 3.5 in places 1 and 2 both end with rank 2.
		    mDatabase.update(TABLE_NAME, updateValues, "_id like ? ", 
		    		new String[] { c.getString(0) });
		    
		    Log.e("select(){", "Row "+(c.getPosition()+1)+": "+row);
		    c.moveToNext();
		}
		
		c.close();
		// Queried again so the ranks just written are read back in the same order and limit.
		c = mDatabase.query(TABLE_NAME, cursor_columns, null, null, null, null,
				 COLUMN_KEY_ID + " asc", "15"); // 오름차순으로 출력
		
		c.moveToFirst();
		while (!c.isAfterLast())
		{
		    // Column 2 picks the icon: values 1 to 6 map to the six bug drawables and any other
		    // number to the app icon. The value must parse as an int, or parseInt throws.
		    row = "|| ";
		    for(int i = 0 ; i < c.getColumnCount() ; i++){
		        row += c.getString(i) + " || ";
		    }
		    
		    // 벌레 종류별 아이콘
		    if(Integer.parseInt(c.getString(2)) == 1)
		    {
		    	icon = R.drawable.cockroach36;
		    	Log.e("", "바퀴벌레일때"+c.getString(2));
		    }
		    else if(Integer.parseInt(c.getString(2)) == 2)
		    {
		    	icon = R.drawable.ant36;
		    }
		    else if(Integer.parseInt(c.getString(2)) == 3)
		    {
		    	icon = R.drawable.bee36;
		    }
		    else if(Integer.parseInt(c.getString(2)) == 4)
		    {
		    	icon = R.drawable.mosquito36;
		    }
		    else if(Integer.parseInt(c.getString(2)) == 5)
		    {
		    	icon = R.drawable.butterfly36;
		    }
		    else if(Integer.parseInt(c.getString(2)) == 6)
		    {
		    	icon = R.drawable.ladybug36;
		    }
		    else 
		    	icon = R.drawable.icon;
		    
		    Log.e("", "icon == "+icon +"c.getString(2) ==" + c.getString(2));
		    // Column 0 is the score, column 1 the name and column 3 the rank, following the order
		    // of cursor_columns.
		    MyItem mi = new MyItem(icon, c.getString(0), c.getString(1), c.getString(3) );
		    
		    arItem.add(mi);
		    
		    c.moveToNext();
		}
		c.close();
		// custom Adapter
		MyListAdapter MyAdapter = new MyListAdapter( this,  R.layout.item, arItem );
		m_listIndex.setAdapter(MyAdapter);
		
		if ( mDatabase != null ) 
		{
			// All rows are held in arItem by now, so the list keeps showing them after the
			// database is closed.
			mDatabase.close();
		}
	}

	@Override
	protected void onPause() 
	{
		super.onPause();
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
	}
	
	  // ListView 항목 클래스 정의
	  class MyItem 
	  {
		  int Icon; // 이미지 리소스
		  String Record; // 기록
		  String Name; // 이름
		  String Number; // 순위
		  
		  // MyItem 생성자
		  MyItem(int aIcon, String aRecord, String aName, String aNumber) 
		  {
			  Icon = aIcon;
			  Record = aRecord;
			  Name = aName;
			  Number = aNumber;
		  }
	  }
	  
	  // ListView 어댑터 정의
	  class MyListAdapter extends BaseAdapter 
	  {
		  Context maincon;
		  LayoutInflater Inflater;
		  ArrayList<MyItem> arSrc;
		  int layout;
		  
		  // Myadapter 생성자
		  public MyListAdapter(Context context, int alayout, ArrayList<MyItem> aarSrc) 
		  {
			  maincon = context;
			  Inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			  arSrc = aarSrc;
			  layout = alayout;
		  }
		  
		  public int getCount() 
		  {
			  return arSrc.size();
		  }
		  
		  /**
		   * Returns the name string rather than the MyItem, so getItemAtPosition yields a String.
		   */
		  public Object getItem(int position) 
		  {
			  return arSrc.get(position).Name;
		  }
		  
		  public long getItemId(int position) 
		  {
			  return position;
		  }
		  
		  public View getView(int position, View convertView, ViewGroup parent) 
		  {
			  // Reuses the recycled row when the ListView offers one and inflates a new row only
			  // when it does not.
			  if (convertView == null) 
			  {
				  convertView = Inflater.inflate(layout, parent, false);
			  }
			  
			  // The item layout must contain imgDB, name, number and score views, or findViewById
			  // returns null here.
			  ImageView img = (ImageView)convertView.findViewById(R.id.imgDB);
			  img.setImageResource(arSrc.get(position).Icon);

			  TextView txt = (TextView)convertView.findViewById(R.id.name);
			  txt.setText(arSrc.get(position).Name);
			  
			  TextView txt2 = (TextView)convertView.findViewById(R.id.number);
			  txt2.setText(arSrc.get(position).Number);
			  
			  TextView txt3 = (TextView)convertView.findViewById(R.id.score);
			  txt3.setText(arSrc.get(position).Record);
			  
			  return convertView;
		  }
	  }
}
