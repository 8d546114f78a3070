/*
 * Saves the player's finishing time under a name and shows the best entries as a ranked list kept
 * in a local SQLite table. onCreate builds the screen, makes sure the table exists and opens a
 * name dialog. Pressing ok runs insert, select and checkNdelete in that order, so the new row is
 * ranked and shown before the table is trimmed. The time is stored in the _id column, and rows are
 * sorted ascending on it, so shorter times rank higher.
 */
package kr.co.valberen.game.catchcatch.ADs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class ScoreActivity extends Activity {
	// 디비생성 테이블명, 칼럼명을 상수로 정의하여 사용합니다.
	private static final String DATABASE_NAME = "sample.db";
	public static final String TABLE_NAME = "CatchCatch";
	private static final String COLUMN_NAME = "name";

	/**
	 * _id holds the score, not a unique key. The table has no primary key, so the same time can
	 * appear on several rows.
	 */
	private static final String COLUMN_KEY_ID = "_id";
	private static final String COLUMN_TYPE = "type";

	private static final String COLUMN_NUMBER = "rownum";

	private SQLiteDatabase mDatabase;
	Context mContext;
	DatabaseHelper mDbHelper;

	/**
	 * Static and created again in each onCreate. select adds to it.
	 */
	private static ArrayList<MyItem> arItem;

	private ListView m_listIndex;

	private static int icon;

	View viewControl;
	private LayoutInflater controlInflater = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score);
		controlInflater = LayoutInflater.from(getBaseContext());
		// The ad layout is added on top of the score layout and fills the whole window.
		viewControl = controlInflater.inflate(R.layout.ads_google2, null);
		ViewGroup.LayoutParams layoutParamsControl = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		addContentView(viewControl, layoutParamsControl);

		m_listIndex = (ListView) findViewById(R.id.listView1);

		m_listIndex.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

			}
		});
		// ---디비를 생성하는 동작을 합니다.
		createDB();

		// ---자료를 화면에 표시합니다.
		arItem = new ArrayList<MyItem>();

		controlInflater = LayoutInflater.from(getBaseContext());
		viewControl = controlInflater.inflate(R.layout.edit_text, null);
		AlertDialog.Builder aDialog = new AlertDialog.Builder(this);
		aDialog.setTitle("your name");
		aDialog.setView(viewControl);
		final EditText eName = (EditText) viewControl
				.findViewById(R.id.editText1);
		// The time is read from TimeCount.m_display_string and the bug kind from OpenGL.code only
		// when ok is pressed, so both must still hold the values from the finished round. The rank
		// passed here stays in the row unless select reaches that row.
		aDialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				String yourName = eName.getText().toString();
				float yourTime = Float.valueOf(TimeCount.m_display_string).floatValue();
				int bugType = OpenGL.code;

				insert(yourName, yourTime, bugType, 69);
				select();
				checkNdelete();
			}

		});

		aDialog.show();
	}

	/**
	 * 테이블에 데이터를 추가 합니다.
	 */
	private long insert(String name, float yourscore, int bugType, int rownum) {
		if (mDatabase == null) {
			mDatabase = openOrCreateDatabase(DATABASE_NAME, MODE_PRIVATE, null);
		}

		ContentValues cv = new ContentValues();
		cv.put(COLUMN_NAME, name);
		String scoreText = Float.toString(yourscore);
		// The time goes in as text. Because _id is declared integer, SQLite's type affinity stores
		// it as a number, so sorting on it is numeric.
		cv.put(COLUMN_KEY_ID, scoreText);
		cv.put(COLUMN_TYPE, bugType);
		cv.put(COLUMN_NUMBER, rownum);
		return mDatabase.insert(TABLE_NAME, null, cv);
	}

	/**
	 * 테이블이 없으면 생성 합니다.
	 */
	private void createDB() {
		if (mDatabase == null) {
			mDatabase = openOrCreateDatabase(DATABASE_NAME, MODE_PRIVATE, null);
		}
		// 테이블을 생성합니다.
		String createSQL = "Create Table IF NOT EXISTS " + TABLE_NAME
				+ " (_id integer, name, type, rownum)";
		mDatabase.execSQL(createSQL);
	}

	/**
	 * 순위를 갱신하고 상위 기록을 목록에 표시 합니다.
	 */
	public void select() {
		if (mDatabase == null) {
			mDatabase = openOrCreateDatabase(DATABASE_NAME, MODE_PRIVATE, null);
		}
		String[] columns = { COLUMN_KEY_ID, COLUMN_NAME, COLUMN_TYPE,
				COLUMN_NUMBER };
		// Returns only the 15 shortest times.
		Cursor c = mDatabase.query(TABLE_NAME, columns, null, null, null, null,
				COLUMN_KEY_ID + " asc", "15");

		// --- col name ---
		String rowHeaders = "|| ";
		for (int i = 0; i < c.getColumnCount(); ++i) {
			rowHeaders = rowHeaders.concat(c.getColumnName(i) + " || ");
		}
		Log.e("select()---", "COLUMNS " + rowHeaders);

		// --- rows ---
		// results
		c.moveToFirst();
		while (c.isAfterLast() == false) {
			String rowResults = "|| ";
			for (int i = 0; i < c.getColumnCount(); ++i) {
				rowResults = rowResults.concat(c.getString(i) + " || ");
			}
			// The rank is the cursor position plus one, so the third shortest time gets "3". The
			// update matches on _id, so every row with that time gets this rank, even rows outside
			// the first 15, and tied rows end up with the later rank.
			String aCount = Integer.toString(c.getPosition() + 1);
			ContentValues updateValues = new ContentValues();
			updateValues.put(COLUMN_NUMBER, aCount);
			mDatabase.update(TABLE_NAME, updateValues, "_id like ? ",
					new String[] { c.getString(0) });

			Log.e("select(){", "Row " + (c.getPosition() + 1) + ": "
					+ rowResults);

			c.moveToNext();
		}
		c.close();

		// The table is queried again so the list shows the ranks that were just written.
		c = mDatabase.query(TABLE_NAME, columns, null, null, null, null,
				COLUMN_KEY_ID + " asc", "15");

		// results
		c.moveToFirst();
		while (c.isAfterLast() == false) {
			String rowResults = "|| ";
			for (int i = 0; i < c.getColumnCount(); ++i) {
				rowResults = rowResults.concat(c.getString(i) + " || ");
			}

			// The type column holds the bug code of the round. Codes 1 to 6 pick the matching
			// small icon, and any other code falls back to the app icon. If type is null or not a
			// number, parseInt throws.
			if (Integer.parseInt(c.getString(2)) == 1) {
				icon = R.drawable.cockroach36;
				Log.e("", "바퀴벌레일때" + c.getString(2));
			}
			else if (Integer.parseInt(c.getString(2)) == 2) {
				icon = R.drawable.ant36;
			} else if (Integer.parseInt(c.getString(2)) == 3) {
				icon = R.drawable.bee36;
			} else if (Integer.parseInt(c.getString(2)) == 4) {
				icon = R.drawable.mosquito36;
			} else if (Integer.parseInt(c.getString(2)) == 5) {
				icon = R.drawable.butterfly36;
			} else if (Integer.parseInt(c.getString(2)) == 6) {
				icon = R.drawable.ladybug36;
			} else {
				// result type is not matched
				icon = R.drawable.icon;
			}
			Log.e("", "icon == " + icon + "c.getString(2) ==" + c.getString(2));
			// Record shows the raw _id text and Number shows the rank.
			MyItem mi = new MyItem(icon, c.getString(0), c.getString(1),
					c.getString(3));
			arItem.add(mi);
			c.moveToNext();
		}
		c.close();

		MyListAdapter MyAdapter = new MyListAdapter(this, R.layout.item,
				arItem);
		m_listIndex.setAdapter(MyAdapter);

		// The connection is closed here, so checkNdelete has to open its own.
		if (mDatabase != null) {
			mDatabase.close();
		}

	}

	public void checkNdelete() {
		mDatabase = openOrCreateDatabase(DATABASE_NAME, MODE_PRIVATE, null);

	String[] columns = { COLUMN_KEY_ID, COLUMN_NAME, COLUMN_TYPE,
			COLUMN_NUMBER };
	Cursor c = mDatabase.query(TABLE_NAME, columns, null, null, null, null,
			COLUMN_KEY_ID + " asc");

	// results
	c.moveToFirst();
	while (c.isAfterLast() == false) {
		String rowResults = "|| ";
		for (int i = 0; i < c.getColumnCount(); ++i) {
			rowResults = rowResults.concat(c.getString(i) + " || ");
		}

		// Positions start at 0, so rows 0 to 15 are kept. With 20 rows, positions 16 to 19 are
		// deleted and 16 rows remain, one more than select shows. Each delete matches both time
		// and name, so it removes every row with that pair.
		if (c.getPosition() > 15) {
			mDatabase.delete(TABLE_NAME, "_id like ? and name = ?",
					new String[] { c.getString(0), c.getString(1) });
		}

		Log.e("select(){", "Row " + (c.getPosition() + 1) + ": "
				+ rowResults);
		c.moveToNext();
		}
		c.close();
		if (mDatabase != null) {
		mDatabase.close();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The isOpen check is needed because select and checkNdelete already close the connection.
		if (mDatabase != null && mDatabase.isOpen()) {
			mDatabase.close();
		}
	}

	class MyListAdapter extends BaseAdapter {
		Context maincon;
		LayoutInflater Inflater;
		ArrayList<MyItem> arSrc;
		int layout;

		public MyListAdapter(Context context, int alayout, ArrayList<MyItem> aarSrc) {
			maincon = context;
			Inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			arSrc = aarSrc;
			layout = alayout;
		}

		public int getCount() {
			return arSrc.size();
		}

		/**
		 * Returns the name, not the MyItem.
		 */
		public Object getItem(int position) {
			return arSrc.get(position).Name;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses convertView when the list passes one back. Otherwise it inflates the item layout
		 * without attaching it to the parent. The icon and three texts are set each time, so
		 * reused rows show no stale values.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			// 공간 확보
			if (convertView == null) {
				convertView = Inflater.inflate(layout, parent, false);
			}

			ImageView img = (ImageView) convertView.findViewById(R.id.imgDB);
			img.setImageResource(arSrc.get(position).Icon);

			TextView txt = (TextView) convertView.findViewById(R.id.name);

			txt.setText(arSrc.get(position).Name);

			TextView txt2 = (TextView) convertView.findViewById(R.id.number);
			txt2.setText(arSrc.get(position).Number);

			TextView txt3 = (TextView) convertView.findViewById(R.id.score);
			txt3.setText(arSrc.get(position).Record);

			return convertView;
		}

	}

	// 아이템
	class MyItem {
		int Icon;
		String Record;
		String Name;
		String Number;

		MyItem(int aIcon, String aRecord, String aName, String aNumber) {
			Icon = aIcon;
			Record = aRecord;
			Name = aName;
			Number = aNumber;
		}
	}

}
