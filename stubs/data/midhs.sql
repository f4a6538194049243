-- The relational store of the history server stand-in (H2 database hisdb, Oracle mode).
create schema alarm;
create table alarm.alarm_login_index(table_name varchar(64), templet_name varchar(64), start_time timestamp, end_time timestamp);
insert into alarm.alarm_login_index values('yx_soe_2013_11', 'yx_model', timestamp '2013-11-01 00:00:00', timestamp '2013-11-30 23:59:59');
insert into alarm.alarm_login_index values('yx_soe_2013_12', 'yx_model', timestamp '2013-12-01 00:00:00', timestamp '2013-12-31 23:59:59');
insert into alarm.alarm_login_index values('yc_soe_2013_12', 'yc_model', timestamp '2013-12-01 00:00:00', timestamp '2013-12-31 23:59:59');

create schema SysConfig;
create table SysConfig.mmiuser(username varchar(32), password varchar(64));
insert into SysConfig.mmiuser values('operator', 'stored');

-- curve points: time x in ms since 1970, value y, quality
create table midhs_curve(curve_type varchar(128), id bigint, x bigint, y real, quality int, primary key(curve_type, id, x));

-- the display fields each user chose for a table of a picture, in order
create table SysConfig.Mmidefine(mminame varchar(64), dbname varchar(64), tbname varchar(64), attr varchar(64), "ORDER" int, system varchar(32), username varchar(32));

-- print settings per set and picture, written by the print preview after printing
create table SysConfig.printcfg(setname varchar(64), picname varchar(64), scale varchar(8), head varchar(128), bottom varchar(128),
  orientation varchar(4), height varchar(16), width varchar(16), topedge varchar(16), bottomedge varchar(16));

-- the column dictionary that DataClient reads a table's column names and types from, in Oracle's
-- names (a LONG column is the text type the grid edits as char; a floating column is a NUMBER of
-- no scale, whose NULL goes as empty text where a number would go as 0)
create view all_tab_columns as select table_schema owner, table_name, column_name,
  case data_type when 'CHARACTER VARYING' then 'VARCHAR2' when 'CHARACTER LARGE OBJECT' then 'LONG'
    when 'TIMESTAMP' then 'DATE' else 'NUMBER' end data_type, cast(numeric_scale as varchar(4)) data_scale
  from information_schema.columns order by table_schema, table_name, ordinal_position;

-- the descriptions of the columns of each table, and of each mask bit (attname column$bit)
create table SysConfig.tabledescr(dbname varchar(64), tabname varchar(64), attname varchar(64), descr varchar(64),
  truelab varchar(16), falselab varchar(16));
