<pic name="sys"/>
